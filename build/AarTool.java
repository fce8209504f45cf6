import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run with Java's source launcher from the poms.
 *   classes AAR_DIR OUT_DIR        writes the classes of every AAR (classes.jar, libs/*.jar) into OUT_DIR
 *   explode AAR_DIR OUT_DIR        unpacks res/, assets/, AndroidManifest.xml and R.txt of every AAR
 *   aapt AARS MANIFEST RES R_OUT APK FRAMEWORK EXTRA_PACKAGES SRC
 *                                  runs Debian's aapt over the app's and the AARs' resources (and the app's
 *                                  assets/ beside MANIFEST), making R for every package but those whose
 *                                  R.java SRC already holds
 *   parts LIST SRC OUT             copies the sources of the parts that LIST names into OUT
 *   stubs DIR OUT                  copies the sources of every stand-in folder of DIR (server/ and
 *                                  target/ aside) into one package tree OUT
 */
public class AarTool {
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "classes" -> classes(Path.of(args[1]), Path.of(args[2]));
            case "explode" -> explode(Path.of(args[1]), Path.of(args[2]));
            case "aapt" -> aapt(args);
            case "parts" -> parts(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "stubs" -> stubs(Path.of(args[1]), Path.of(args[2]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    static List<Path> aars(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void classes(Path aarDir, Path out) throws IOException {
        Set<String> seen = new HashSet<>();
        for (Path aar : aars(aarDir)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        copyJar(new ZipInputStream(zip.getInputStream(e)), out, seen);
                    }
                }
            }
        }
    }

    static void copyJar(ZipInputStream in, Path out, Set<String> seen) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) || !seen.add(n)) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void explode(Path aarDir, Path out) throws IOException {
        for (Path aar : aars(aarDir)) {
            Path dest = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path p = dest.resolve(n);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    static void aapt(String[] a) throws Exception {
        Path aars = Path.of(a[1]);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", a[2], "-J", a[4], "-F", a[5], "-I", a[6], "-S", a[3]));
        Path assets = Path.of(a[2]).resolveSibling("assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(a[7].split(":")));
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        List<Path> libs;
        try (Stream<Path> s = Files.list(aars)) {
            libs = s.sorted().collect(Collectors.toList());
        }
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
            Path rtxt = lib.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = pkg.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        packages.removeIf(n -> a.length > 8 && Files.exists(Path.of(a[8], n.replace('.', '/'), "R.java")));
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Files.createDirectories(Path.of(a[4]));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * LIST: one path under SRC a line (a folder or a file); "-path" leaves one out; "#" starts a
     * comment. The longest path that names a file decides, and a path named both ways is in: so a
     * part may list a folder that another part's line leaves out.
     */
    static void parts(Path list, Path src, Path out) throws IOException {
        List<String> in = new ArrayList<>(), ex = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("-")) ex.add(line.substring(1).trim());
            else in.add(line);
        }
        Set<Path> keep = new TreeSet<>();
        for (String i : in) {
            Path p = src.resolve(i);
            if (!Files.exists(p)) throw new FileNotFoundException("parts list names " + p);
            try (Stream<Path> s = Files.walk(p)) {
                s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt"))
                        .map(src::relativize)
                        .filter(r -> match(ex, r.toString()) <= match(in, r.toString()))
                        .forEach(keep::add);
            }
        }
        clean(out);
        for (Path r : keep) {
            Path d = out.resolve(r);
            Files.createDirectories(d.getParent());
            Files.copy(src.resolve(r), d);
        }
        System.out.println("parts: " + keep.size() + " source files");
    }

    /** The length of the longest of paths that is the file or a folder above it, or -1. */
    static int match(List<String> paths, String file) {
        int best = -1;
        for (String p : paths) {
            if ((file.equals(p) || file.startsWith(p + "/")) && p.length() > best) best = p.length();
        }
        return best;
    }

    static void stubs(Path dir, Path out) throws IOException {
        clean(out);
        int n = 0;
        try (Stream<Path> libs = Files.list(dir)) {
            for (Path lib : libs.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
                String name = lib.getFileName().toString();
                if (name.equals("server") || name.equals("target")) continue;
                try (Stream<Path> s = Files.walk(lib)) {
                    for (Path f : s.filter(Files::isRegularFile)
                            .filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt"))
                            .collect(Collectors.toList())) {
                        Path d = out.resolve(lib.relativize(f));
                        Files.createDirectories(d.getParent());
                        Files.copy(f, d);
                        n++;
                    }
                }
            }
        }
        System.out.println("stubs: " + n + " source files");
    }

    static void clean(Path out) throws IOException {
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
            }
        }
    }
}
