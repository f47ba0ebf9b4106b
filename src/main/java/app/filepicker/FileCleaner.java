/*
 * Prunes a directory down to its newest regular files on a background thread and reports the
 * outcome through CleanupCallback. cleanOldFiles first checks its arguments, then starts a new
 * thread. That thread lists the files, sorts them newest first by last-modified time, deletes
 * everything past the keep count and tallies successes and failures. Every callback that is made,
 * including those for argument errors, is posted to the shared main-thread Handler, so results
 * always arrive on the main looper.
 */
package app.filepicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileCleaner {
    /**
     * Created from the main Looper when the class is first loaded; every result of cleanOldFiles
     * is posted through it, so callback methods run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler(){
        return mainHandler;
    }

    /**
     * onComplete receives the deleted and retained counts. onError is also used when a cleanup
     * finished but failed on some files, and in that case no kept count is delivered.
     */
    public interface CleanupCallback {
        void onComplete(File directory, int deletedCount, int keptCount);
        void onError(File directory, String errorMessage, Throwable throwable);
    }

    public static void cleanOldFiles(final Context context, final File targetDir, final int numberOfFilesToKeep, final CleanupCallback callback) {
        // Without a callback there is nobody to notify, so the call only logs and returns without
        // touching the directory.
        if (callback == null) {
            Log.e("FileManagerJava", "FileCleanupCallback cannot be null.");
            return;
        }

        // Argument errors are posted rather than called directly so the callback runs on the main
        // thread like every other outcome; for a null directory, onError receives null as its
        // directory argument.
        if (numberOfFilesToKeep < 0) {
            mainHandler.post(() -> callback.onError(targetDir, "Files to keep cannot be negative.", null));
            return;
        }
        if (targetDir == null) {
            mainHandler.post(() -> callback.onError(targetDir, "Target directory cannot be null.", null));
            return;
        }

        // 使用线程来异步执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!targetDir.exists()) {
                    String errorMsg = "Target directory does not exist: " + targetDir.getAbsolutePath();
                    Log.w("FileManagerJava", errorMsg);
                    getMainHandler().post(() -> callback.onError(targetDir, errorMsg, null));
                    return;
                }
                if (!targetDir.isDirectory()) {
                    String errorMsg = "Target path is not a directory: " + targetDir.getAbsolutePath();
                    Log.e("FileManagerJava", errorMsg);
                    getMainHandler().post(() -> callback.onError(targetDir, errorMsg, null));
                    return;
                }

                // The filter keeps regular files only, so subdirectories are never counted toward
                // the kept total and never deleted.
                File[] files = targetDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // 直接检查文件类型
                        return new File(dir, name).isFile();
                    }
                });

                // listFiles returns null when the directory cannot be read; that case is reported
                // like an empty directory, as onComplete with 0 deleted and 0 kept.
                if (files == null || files.length == 0) {
                    Log.i("FileManagerJava", "No files found in directory: " + targetDir.getAbsolutePath());
                    getMainHandler().post(() -> callback.onComplete(targetDir, 0, 0));
                    return;
                }

                // 1. 将文件转换为List并按修改日期降序排序 (最新的在前)
                List<File> fileList = new ArrayList<>(Arrays.asList(files));
                // The arguments are swapped in Long.compare so larger timestamps sort first;
                // Collections.sort is stable, so files with equal times keep the order listFiles
                // gave them.
                Collections.sort(fileList, new Comparator<File>() {
                    @Override
                    public int compare(File file, File file2) {
                        return Long.compare(file2.lastModified(), file.lastModified());
                    }
                });

                // 2. 确定要删除的文件列表 (即列表中超出 'numberOfFilesToKeep' 部分的文件)
                List<File> filesToDelete = new ArrayList<>();
                // With 5 files and numberOfFilesToKeep 2, indices 2 to 4 are chosen, deleting the
                // three oldest; a keep count of 0 selects every file.
                if (fileList.size() > numberOfFilesToKeep) {
                    for (int i = numberOfFilesToKeep; i < fileList.size(); i++) {
                        filesToDelete.add(fileList.get(i));
                    }
                }

                // Reached when the file count does not exceed the keep count, so all
                // fileList.size() files are reported as kept.
                if (filesToDelete.isEmpty()) {
                    Log.i("FileManagerJava", "No old files to delete in: " + targetDir.getAbsolutePath() +
                            ", all files are recent or total count <= " + numberOfFilesToKeep + ".");
                    getMainHandler().post(() -> callback.onComplete(targetDir, 0, fileList.size()));
                    return;
                }

                int deletedCount = 0;
                int failedCount = 0;
                Log.d("FileManagerJava", "Attempting to delete " + filesToDelete.size() + " old files from " + targetDir.getAbsolutePath());

                // Each file is attempted on its own: a false return or any exception counts as one
                // failure and the loop moves on to the next file.
                for (File fileToDelete : filesToDelete) {
                    try {
                        if (fileToDelete.delete()) {
                            Log.d("FileManagerJava", "Successfully deleted: " + fileToDelete.getName());
                            deletedCount++;
                        } else {
                            Log.w("FileManagerJava", "Failed to delete: " + fileToDelete.getName() + " (可能是文件正在被占用)");
                            failedCount++;
                        }
                    } catch (SecurityException se) {
                        Log.e("FileManagerJava", "Security exception while deleting " + fileToDelete.getName() + ": " + se.getMessage());
                        failedCount++;
                    } catch (Exception e) {
                        Log.e("FileManagerJava", "Unexpected error deleting " + fileToDelete.getName() + ": " + e.getMessage(), e);
                        failedCount++;
                    }
                }

                // 总共保留的文件数 = 原始总数 - 尝试删除的数量 + 删除失败的数量
                int finalKeptCount = fileList.size() - filesToDelete.size() + failedCount;
                // With 5 files, 3 selected and 1 failed deletion, finalKeptCount is 5 - 3 + 1 = 3;
                // the log and the callbacks below use these totals.
                Log.i("FileManagerJava", "Cleanup completed for " + targetDir.getAbsolutePath() + ". Deleted: " + deletedCount + ", Failed: " + failedCount + ", Retained: " + finalKeptCount + ".");
                
                // Copies the counts into effectively final locals so the posted lambdas can
                // capture them.
                int finalDeletedCount = deletedCount;
                int finalFailedCount = failedCount;
                
                // 如果有失败的删除，调用错误回调，否则调用完成回调
                if (finalFailedCount > 0) {
                    // The deleted and failed counts travel only inside the message text, since
                    // onError has no count parameters.
                    getMainHandler().post(() -> callback.onError(targetDir, "File cleanup completed with some failures. Deleted: " + finalDeletedCount + ", Failed: " + finalFailedCount, null));
                } else {
                    getMainHandler().post(() -> callback.onComplete(targetDir, finalDeletedCount, finalKeptCount));
                }
            }
        }).start();
    }

}
