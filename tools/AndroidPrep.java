/*
 * Turns an Android app's sources, resources and AAR dependencies into plain directories and
 * generated code that a JVM compile and Robolectric tests can use. main reads key=value arguments
 * and the AAR lists, stages sources and app resources, unpacks each AAR into class and resource
 * folders, merges the manifests, then passes every staged resource folder to one aapt run. The
 * R.txt that aapt writes is the only source of ids: each library's R class is rebuilt from it, and
 * the navigation class is added to the app's R.java afterwards. Two static collections,
 * skippedDirs and missingSymbols, fill up during unpacking and R generation and are reported only
 * at the end.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's single-file
 * source launcher: `java tools/AndroidPrep.java key=value ...`.
 *
 * It copies the source folders (sources=a,b) into target/staged-src, leaving out the files that
 * match the exclude= globs (relative to the app's package folder), then takes the AAR lists that
 * maven-dependency-plugin:build-classpath wrote and
 *  1. copies the classes of each AAR (classes.jar + libs/*.jar) into target/classes (main AARs)
 *     or target/test-classes (test-only AARs), the two directories Maven already puts on the
 *     compile and test class paths;
 *  2. copies each AAR's res/ with the text fixes aapt v1 (API 29) needs;
 *  3. merges the library manifests into the app manifest;
 *  4. runs aapt to write R.java for the app package and every library package with resources,
 *     plus the binary resources .ap_;
 *  5. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
 */
public class AndroidPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /** Framework attributes newer than the API 29 framework-res aapt compiles against. */
  static final Set<String> UNKNOWN_ANDROID_ATTRS = Set.of("lStar");

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : argv) {
      // Each argument must contain '='. The split is at the first '=', so a value may hold more
      // '=' characters.
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    Path base = Paths.get(a.get("basedir"));
    Path target = base.resolve(a.getOrDefault("target", "target"));
    Path out = target.resolve("android");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Path gen = target.resolve("generated-sources/aapt");
    Path appManifest = base.resolve(a.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(a.getOrDefault("res", "src/main/res"));
    String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = a.getOrDefault("aapt", "aapt");
    List<Path> mainAars = readList(out.resolve("aars-main.txt"));
    List<Path> testAars = readList(out.resolve("aars-test.txt"));
    // An AAR on both lists counts only as main, so its classes are copied once, into
    // target/classes, which the test class path also includes.
    testAars.removeAll(mainAars);

    long t0 = System.currentTimeMillis();
    int staged = stageSources(base, a.getOrDefault("sources", "src/main/java"), a.getOrDefault("exclude", ""),
        target.resolve("staged-src"));
    Path libRes = out.resolve("res");
    deleteTree(libRes);
    deleteTree(gen);
    Files.createDirectories(libRes);
    Files.createDirectories(gen);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<String> resDirs = new ArrayList<>();
    // TreeMap keeps the packages sorted. The LinkedHashSet merges R.txt lines from several AARs
    // that declare the same package, keeping first-seen order and dropping duplicates.
    Map<String, LinkedHashSet<String>> libSymbols = new TreeMap<>();
    List<Document> libManifests = new ArrayList<>();
    for (Path aar : mainAars) {
      // The resource folder is named after the AAR file without ".aar", so two AARs with the same
      // file name share one folder.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path resOut = libRes.resolve(name);
      AarInfo info = unpackAar(aar, classes, resOut);
      if (info.hasRes) resDirs.add(resOut.toString());
      if (info.pkg != null && info.rTxt != null && !info.rTxt.isBlank()) {
        libSymbols.computeIfAbsent(info.pkg, k -> new LinkedHashSet<>()).addAll(info.rTxt.lines().toList());
      }
      if (info.manifest != null) libManifests.add(info.manifest);
    }
    // Optional comma-separated manifests relative to basedir. Blank entries and files that do not
    // exist are skipped without a message.
    for (String m : a.getOrDefault("libManifests", "").split(",")) {
      if (!m.isBlank() && Files.exists(base.resolve(m.trim()))) libManifests.add(parse(Files.readAllBytes(base.resolve(m.trim()))));
    }
    // resOut is null, so test AARs give only classes. Their resources, manifest and R.txt are
    // ignored.
    for (Path aar : testAars) unpackAar(aar, testClasses, null);

    // Manifest merge: app manifest + <uses-permission> and <application> children of libraries.
    Document app = parse(Files.readAllBytes(appManifest));
    String pkg = app.getDocumentElement().getAttribute("package");
    // The app's R.java comes straight from aapt's -J output. A library R for the same package
    // would be written to the same file and overwrite it.
    libSymbols.remove(pkg);
    mergeManifests(app, libManifests, pkg);
    Path mergedManifest = out.resolve("AndroidManifest.xml");
    write(app, mergedManifest);

    // aapt v1 knows no "navigation" resource type: compile res/navigation*/ as res/xml*/ and
    // add an R.navigation class with the same ids afterwards.
    Path stagedAppRes = out.resolve("app-res");
    List<String> navNames = stageAppRes(appRes, stagedAppRes, a.getOrDefault("backendPort", "18765"));

    Path apk = out.resolve("resources.ap_");
    // -m writes R.java under package folders in gen. --output-text-symbols writes the R.txt read
    // below into out. The app's res goes first, then each library folder as a further -S, with
    // --auto-add-overlay.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", mergedManifest.toString(), "-I", framework, "-J", gen.toString(),
        "-F", apk.toString(), "--output-text-symbols", out.toString(), "-S", stagedAppRes.toString()));
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    // Joined with backslash-newline continuations, so the file can be pasted into a shell to rerun
    // aapt by hand.
    Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output and errors share one stream, which is read to the end before waitFor so aapt never
    // blocks on a full pipe.
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(out.resolve("aapt.log"), log);
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed with exit code " + rc + "; see " + out.resolve("aapt.log"));
    }
    // Library R classes: only the symbols each AAR's R.txt lists, with the app's final ids
    // (what AGP does); far smaller than aapt's --extra-packages, which copies the whole table.
    Map<String, String> ids = readSymbols(out.resolve("R.txt"));
    int missingFields = 0;
    // Each call returns the number of symbols it could not resolve. The total only feeds the
    // summary line.
    for (var e : libSymbols.entrySet()) missingFields += writeLibraryR(gen, e.getKey(), e.getValue(), ids);
    // Needs the app's R.java to already contain class xml with these names. stageAppRes ensures
    // this by compiling navigation files as xml resources.
    addNavigationClass(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), navNames);

    // Written only after every writeLibraryR call, because that method fills the shared static
    // list.
    Files.write(out.resolve("missing-symbols.txt"), missingSymbols);
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Absolute paths keep the properties valid whatever working directory the tests start in.
    Files.writeString(cfg,
        "android_merged_manifest=" + mergedManifest.toAbsolutePath() + "\n"
            + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
            + "android_custom_package=" + pkg + "\n");
    if (!skippedDirs.isEmpty()) System.out.println("[AndroidPrep] skipped library res dirs above API " + MAX_API + ": " + skippedDirs);
    System.out.printf("[AndroidPrep] %d sources staged, %d main AARs (%d res dirs, %d R packages), %d test AARs, %d missing R fields, %d ms%n",
        staged, mainAars.size(), resDirs.size(), libSymbols.size() + 1, testAars.size(), missingFields,
        System.currentTimeMillis() - t0);
  }

  static final String APP_DIR = "com/alratec/vigilance/android/";

  /** Copies the .kt/.java files of each source folder into dst, less those the globs exclude. */
  static int stageSources(Path base, String sources, String excludes, Path dst) throws IOException {
    deleteTree(dst);
    List<PathMatcher> ex = new ArrayList<>();
    for (String g : excludes.split("[,\\s]+")) {
      if (!g.isBlank()) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + APP_DIR + g.trim()));
    }
    int n = 0;
    for (String dir : sources.split(",")) {
      Path src = base.resolve(dir.trim());
      if (!Files.isDirectory(src)) continue;
      try (var w = Files.walk(src)) {
        // Walks only regular files and keeps .kt and .java files. Any other file in a source
        // folder is not staged.
        for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
          Path rel = src.relativize(f);
          String name = rel.toString();
          if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
          if (ex.stream().anyMatch(m -> m.matches(rel))) continue;
          Path t = dst.resolve(rel);
          Files.createDirectories(t.getParent());
          // Copied without REPLACE_EXISTING, so the same relative path in two source folders
          // throws FileAlreadyExistsException.
          Files.copy(f, t);
          n++;
        }
      }
    }
    return n;
  }

  /** Stages the app's res; backendPort replaces the backend stand-in's default port in the base URLs. */
  static List<String> stageAppRes(Path src, Path dst, String backendPort) throws IOException {
    deleteTree(dst);
    // A TreeSet drops repeated names across navigation-* qualifier folders and sorts the field
    // order.
    TreeSet<String> nav = new TreeSet<>();
    try (var w = Files.walk(src)) {
      for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(f);
        // The first path element is the resource type folder. Every file must sit in such a
        // subfolder, because subpath(1, n) below needs at least two elements.
        String dir = rel.getName(0).toString();
        if (dir.equals("navigation") || dir.startsWith("navigation-")) {
          nav.add(rel.getFileName().toString().replaceFirst("\\.xml$", ""));
          // Keeps any qualifier: res/navigation-w600dp/main.xml becomes xml-w600dp/main.xml and
          // adds "main" to the list.
          dir = "xml" + dir.substring("navigation".length());
        }
        Path t = dst.resolve(dir).resolve(rel.subpath(1, rel.getNameCount()).toString());
        Files.createDirectories(t.getParent());
        if (f.toString().endsWith(".xml")) {
          String xml = Files.readString(f).replace("@navigation/", "@xml/");
          // aapt v1 needs an id defined before a reference to it: turn references into definitions.
          if (!dir.startsWith("values")) xml = xml.replace("\"@id/", "\"@+id/");
          else xml = xml.replace("//127.0.0.1:18765/", "//127.0.0.1:" + backendPort + "/");
          Files.writeString(t, xml);
        } else {
          Files.copy(f, t);
        }
      }
    }
    return new ArrayList<>(nav);
  }

  /**
   * Adds a navigation class whose fields alias the matching R.xml ids, for example "public static
   * final int main = xml.main;". An empty list leaves R.java as it is.
   */
  static void addNavigationClass(Path r, List<String> names) throws IOException {
    if (names.isEmpty()) return;
    String s = Files.readString(r);
    StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
    for (String n : names) sb.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
    sb.append("    }\n");
    // The last '}' closes the outer R class, so the new class becomes one of its nested classes.
    int end = s.lastIndexOf('}');
    Files.writeString(r, s.substring(0, end) + sb + s.substring(end));
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    if (!Files.exists(f)) return r;
    // build-classpath writes one line joined by the platform path separator. A missing file gives
    // an empty list.
    for (String s : Files.readString(f).trim().split(Pattern.quote(File.pathSeparator))) {
      if (!s.isBlank()) r.add(Paths.get(s.trim()));
    }
    return r;
  }

  /**
   * What unpackAar collects from one AAR. Any field stays null or false when the matching entry is
   * missing, and main checks for that.
   */
  static final class AarInfo {
    String pkg;
    boolean hasRes;
    String rTxt;
    Document manifest;
  }

  static final int MAX_API = 29;
  static final Set<String> skippedDirs = new TreeSet<>();
  /**
   * The lookahead accepts "-vN" only when it ends a qualifier, as in values-v31/ or
   * drawable-v21-night/.
   */
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=[-/])");

  /**
   * Example: "res/values-v31/values.xml" gives dir "res/values-v31/" and returns 31. An entry
   * directly under res/ gives an empty dir and returns 0.
   */
  static int apiOf(String entry) {
    String dir = entry.substring(0, entry.indexOf('/', 4) + 1);
    Matcher m = API_QUALIFIER.matcher(dir);
    return m.find() ? Integer.parseInt(m.group(1)) : 0;
  }

  static AarInfo unpackAar(Path aar, Path classesDir, Path resOut) throws Exception {
    AarInfo info = new AarInfo();
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          extractJar(zin.readAllBytes(), classesDir);
        } else if (n.equals("AndroidManifest.xml")) {
          info.manifest = parse(zin.readAllBytes());
          info.pkg = info.manifest.getDocumentElement().getAttribute("package");
        } else if (n.equals("R.txt")) {
          info.rTxt = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
        } else if (resOut != null && n.startsWith("res/") && apiOf(n) > MAX_API) {
          // Resources for API levels above the framework-res aapt compiles against (API 29) may use
          // framework attributes it does not know (values-v31 of core-splashscreen): skipped.
          skippedDirs.add(n.substring(0, n.indexOf('/', 4)));
        } else if (resOut != null && n.startsWith("res/")) {
          info.hasRes = true;
          // "res/" is removed, so resOut receives the usual values/, layout/ and other folders
          // that aapt -S expects.
          Path target = resOut.resolve(n.substring(4));
          Files.createDirectories(target.getParent());
          byte[] data = zin.readAllBytes();
          if (n.endsWith(".xml")) data = fixXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          Files.write(target, data);
        }
      }
    }
    return info;
  }

  static void extractJar(byte[] jar, Path dir) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        // The jar manifest and signature files are left out of the shared classes tree. Every
        // other entry is copied.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
        Path t = dir.resolve(n);
        Files.createDirectories(t.getParent());
        // REPLACE_EXISTING means a later jar's copy of the same path replaces the earlier one.
        Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Handles format before name: <attr format="color" name="android:x" becomes <attr
   * name="android:x". ATTR_FORMAT_2 handles the reverse order and keeps only the name part.
   */
  static final Pattern ATTR_FORMAT_1 = Pattern.compile("<attr(\\s+)format=\"[^\"]*\"(\\s+)name=\"android:");
  static final Pattern ATTR_FORMAT_2 = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");

  /** The text fixes aapt v1 needs on library resources. */
  static String fixXml(String path, String s) {
    if (path.startsWith("res/values")) {
      // aapt v1 rejects a format on a framework attribute used inside <declare-styleable>.
      s = ATTR_FORMAT_1.matcher(s).replaceAll("<attr$1name=\"android:");
      s = ATTR_FORMAT_2.matcher(s).replaceAll("$1");
      // aapt2 shorthand <id name="x"/> (lifecycle 2.6, activity 1.8, savedstate 1.2): aapt v1 wants <item type="id">.
      s = ID_TAG.matcher(s).replaceAll("<item name=\"$1\" type=\"id\"/>");
      // Framework attributes aapt's API 29 framework-res does not define.
      for (String attr : UNKNOWN_ANDROID_ATTRS) {
        // Removes a self-closing <attr name="android:lStar"/> together with the whitespace in
        // front of it.
        s = s.replaceAll("\\s*<attr name=\"android:" + attr + "\"\\s*/>", "");
      }
    } else if (!path.startsWith("res/values")) {
      // aapt v1 cannot reference an id that no resource has defined yet.
      s = s.replace("\"@id/", "\"@+id/");
    }
    return s;
  }

  /**
   * Shared across all writeLibraryR calls. main writes it out once, at the end.
   */
  static final List<String> missingSymbols = new ArrayList<>();

  /** "type name" -> value text, from aapt's --output-text-symbols R.txt. */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    Map<String, String> m = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      // A limit of 4 keeps styleable arrays whole: "int[] styleable Foo { 0x7f010000, 0x7f010001
      // }" maps key "styleable Foo" to "{ 0x7f010000, 0x7f010001 }", which is a valid Java array
      // initializer.
      String[] p = line.split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[3]);
    }
    return m;
  }

  /**
   * Writes R.java for one library package. Symbols the resource table lacks (a framework
   * attribute aapt's API 29 framework-res does not know, as X_android_lStar) fall back to the
   * library's own attribute of that name (X_lStar), so the field still exists.
   */
  static int writeLibraryR(Path gen, String pkg, Collection<String> lines, Map<String, String> ids) throws IOException {
    Map<String, StringBuilder> classes = new TreeMap<>();
    int missing = 0;
    for (String line : lines) {
      String[] p = line.split(" ", 4);
      if (p.length < 4) continue;
      String javaType = p[0], type = p[1], name = p[2];
      // Ids come from the app's R.txt, so library fields get the same values as the app's own R.
      String value = ids.get(type + " " + name);
      if (value == null) {
        for (String attr : UNKNOWN_ANDROID_ATTRS) {
          // Example: Foo_android_lStar is missing from the app table, so the value of styleable
          // Foo_lStar is used instead.
          if (name.endsWith("_android_" + attr)) value = ids.get(type + " " + name.replace("_android_" + attr, "_" + attr));
        }
      }
      // Unresolved lines produce no field at all. They are listed in missing-symbols.txt as "pkg:
      // line".
      if (value == null) { missing++; missingSymbols.add(pkg + ": " + line); continue; }
      classes.computeIfAbsent(type, k -> new StringBuilder())
          .append("    public static final ").append(javaType).append(' ').append(name).append(" = ")
          .append(value).append(";\n");
    }
    StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidPrep.java from the AAR's R.txt. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var e : classes.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
          .append("() {}\n").append(e.getValue()).append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
    return missing;
  }

  static void mergeManifests(Document app, List<Document> libs, String pkg) {
    Element root = app.getDocumentElement();
    Element application = firstChild(root, "application");
    // Libraries are processed in list order, so when names clash the first declaration wins and
    // later ones contribute only what is still missing.
    for (Document lib : libs) {
      Element lroot = lib.getDocumentElement();
      for (Element c : children(lroot)) {
        String tag = c.getTagName();
        if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")) {
          // Added only when the root has no element with the same tag and android:name. Elements
          // without a name compare as "", so a second unnamed one is dropped.
          if (findByName(root, tag, name(c)) == null) root.insertBefore(importFixed(app, c, pkg), application);
        } else if (tag.equals("queries")) {
          // queries are copied from every library without a duplicate check. When the app has no
          // application, insertBefore with null appends at the end.
          root.insertBefore(importFixed(app, c, pkg), application);
        }
      }
      Element lapp = firstChild(lroot, "application");
      if (lapp == null || application == null) continue;
      for (Element c : children(lapp)) {
        Element existing = findByName(application, c.getTagName(), name(c));
        if (existing == null) {
          application.appendChild(importFixed(app, c, pkg));
        } else {
          // Same component declared by several libraries (androidx.startup's InitializationProvider):
          // merge its <meta-data> children.
          for (Element md : children(c)) {
            // Only meta-data whose tag and name are new is appended. Other differences between the
            // two declarations are ignored.
            if (findByName(existing, md.getTagName(), name(md)) == null) existing.appendChild(importFixed(app, md, pkg));
          }
        }
      }
    }
  }

  static Node importFixed(Document d, Element e, String pkg) {
    // A deep copy that belongs to the app document, so it can be inserted there. The library tree
    // is left unchanged.
    Element n = (Element) d.importNode(e, true);
    replacePlaceholders(n, pkg);
    return n;
  }

  static void replacePlaceholders(Element e, String pkg) {
    NamedNodeMap attrs = e.getAttributes();
    List<Attr> remove = new ArrayList<>();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr at = (Attr) attrs.item(i);
      // Attributes in the tools namespace are collected and removed after the loop, because
      // removing them during it would shift the NamedNodeMap indices.
      if ("http://schemas.android.com/tools".equals(at.getNamespaceURI())) { remove.add(at); continue; }
      // Example: "${applicationId}.provider" becomes "<pkg>.provider". This applies to every
      // attribute, at every depth.
      at.setValue(at.getValue().replace("${applicationId}", pkg));
    }
    for (Attr at : remove) e.removeAttributeNode(at);
    for (Element c : children(e)) replacePlaceholders(c, pkg);
  }

  static String name(Element e) { return e.getAttributeNS(ANDROID_NS, "name"); }

  static Element findByName(Element parent, String tag, String name) {
    for (Element c : children(parent)) if (c.getTagName().equals(tag) && name(c).equals(name)) return c;
    return null;
  }

  static Element firstChild(Element parent, String tag) {
    for (Element c : children(parent)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static Document parse(byte[] xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
  }

  static void write(Document d, Path p) throws Exception {
    // Removing blank text nodes first lets the indenting transformer lay out the merged tree in
    // one style instead of mixing the parsed whitespace with its own.
    stripWhitespace(d.getDocumentElement());
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    Files.createDirectories(p.getParent());
    try (OutputStream os = Files.newOutputStream(p)) {
      t.transform(new DOMSource(d), new StreamResult(os));
    }
  }

  static void stripWhitespace(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      // Saved before removeChild, which clears the removed node's sibling link.
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
      else stripWhitespace(c);
      c = next;
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var w = Files.walk(p)) {
      // Reverse order puts a folder's contents before the folder itself, so each folder is already
      // empty when it is deleted. A missing path does nothing.
      for (Path x : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
