// Stands in for the audio recorder library's recorder (renamed in the code): records the microphone
// with android.media.MediaRecorder into the set folder and hands the file to the result callback.
package recorder;

import android.content.Context;
import android.media.MediaRecorder;

import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;

import recorderlistener.RecordResultCallback;

public class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private Context context;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private String recordDir;
    private RecordResultCallback resultCallback;
    private MediaRecorder recorder;
    private File file;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean showLog) {
        this.context = context.getApplicationContext();
    }

    public void setFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setResultCallback(RecordResultCallback callback) {
        this.resultCallback = callback;
    }

    /** Starts recording (AAC, the encoder the platform offers) into a new file of the set folder. */
    public synchronized void start() {
        stopRecorder();
        String dir = recordDir != null ? recordDir : context.getCacheDir().getPath();
        file = new File(dir, "record_" + System.currentTimeMillis() + format.getExtension());
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception | Error e) {
            recorder = null;
            file = null;
            if (resultCallback != null) {
                resultCallback.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Stops recording and hands the file on; without a recording the callback hears an error. */
    public synchronized void stop() {
        File done = stopRecorder() ? file : null;
        file = null;
        if (resultCallback == null) {
            return;
        }
        if (done != null && done.exists()) {
            resultCallback.onResult(done);
        } else {
            resultCallback.onError("not recording");
        }
    }

    private boolean stopRecorder() {
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }
}
