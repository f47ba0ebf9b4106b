/*
 * Rewrites a jar so its classes use AndroidX names. main walks the input zip entry by entry,
 * buffering each one with read. Entries ending in .class go through ASM's ClassRemapper, which
 * calls REMAPPER.map for every internal class name found in the bytecode. Every other entry is
 * written to the output jar unchanged. NAMES is the only data that REMAPPER consults.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build tool (tools/prepare-build.sh): rewrites a jar compiled against the old Android support library to
 * the AndroidX classes, as the Android Gradle plugin's Jetifier does. Usage: Jetify IN.jar OUT.jar
 */
public class Jetify {
    /** Old class (or package, ending in '/') to its AndroidX name. */
    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        // Keys ending in '/' are whole packages and are matched only by the package fallback in
        // map. Keys without it are single classes, which also cover their nested classes through
        // the '$' split.
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        NAMES.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        NAMES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        NAMES.put("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity");
        NAMES.put("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager");
        NAMES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        NAMES.put("android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat");
        NAMES.put("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild");
        NAMES.put("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper");
        NAMES.put("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent");
        NAMES.put("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper");
        NAMES.put("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView");
        NAMES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        NAMES.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            // Only the text before the first '$' is looked up, so
            // android/support/v4/app/Fragment$SavedState maps its outer part to
            // androidx/fragment/app/Fragment and keeps "$SavedState", giving
            // androidx/fragment/app/Fragment$SavedState.
            int inner = name.indexOf('$');
            String outer = inner < 0 ? name : name.substring(0, inner);
            String mapped = NAMES.get(outer);
            if (mapped != null) {
                return mapped + name.substring(outer.length());
            }
            // The fallback keys on the exact package, so android/support/annotation/NonNull
            // becomes androidx/annotation/NonNull, but a class in a subpackage such as
            // android/support/annotation/x/Y has prefix android/support/annotation/x/, which is no
            // key, and stays unchanged.
            int slash = name.lastIndexOf('/');
            String pkg = NAMES.get(name.substring(0, slash + 1));
            return pkg != null ? pkg + name.substring(slash + 1) : name;
        }
    };

    /**
     * args[0] is the input jar and args[1] the output jar, which is created or overwritten. Fewer
     * than two arguments throws ArrayIndexOutOfBoundsException before anything is opened.
     */
    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // The entry is read in full first because ClassReader needs the whole class file.
                // getNextEntry then moves past the end of this entry.
                byte[] data = read(in);
                if (entry.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // With flags 0, neither max stack nor stack map frames are recomputed. The
                    // frames read from the input are passed through, with their type names renamed
                    // by the remapper, so no class hierarchy lookup is needed.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, REMAPPER), 0);
                    data = writer.toByteArray();
                }
                // The output entry is built from the name alone, so the input entry's time,
                // comment and compression method are not carried over. Directory entries come
                // through with an empty body.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /**
     * Reads from the current position to the end of the current zip entry, not of the whole jar.
     * InputStream.transferTo requires Java 9 or later.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toByteArray();
    }
}
