import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.ClassWriter;
import jdk.internal.org.objectweb.asm.commons.ClassRemapper;
import jdk.internal.org.objectweb.asm.commons.Remapper;

/** Rewrites a jar built against the old support library to the androidx classes (build step). */
public class Jetify {
    static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        for (String c : new String[]{"NestedScrollingChild", "NestedScrollingChildHelper", "NestedScrollingParent",
                "NestedScrollingParentHelper", "ScrollingView", "ViewCompat"}) {
            MAP.put("android/support/v4/view/" + c, "androidx/core/view/" + c);
        }
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    String from = e.getKey();
                    if (from.endsWith("/") ? name.startsWith(from)
                            : name.equals(from) || name.startsWith(from + "$")) {
                        return e.getValue() + name.substring(from.length());
                    }
                }
                return name;
            }
        };
        try (ZipFile in = new ZipFile(args[0]); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(entry)) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    is.transferTo(buf);
                    data = buf.toByteArray();
                }
                if (entry.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
