#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path, links the app's and the
libraries' resources with Debian's aapt, compiles every package's R class and writes Robolectric's
test_config.properties. Skipped when its inputs are unchanged."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
test_aars = sorted(set(glob.glob(os.path.join(target, "aars-test", "*.aar")))
                   - {os.path.join(target, "aars-test", os.path.basename(a)) for a in aars})
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(root, "src", "main", "res")
framework = "/usr/share/android-framework-res/framework-res.apk"
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
work = os.path.join(target, "aapt")

digest = hashlib.sha1()
for f in [manifest, __file__] + aars + test_aars + sorted(glob.glob(app_res + "/**/*", recursive=True)):
    if os.path.isfile(f):
        digest.update(f.encode())
        digest.update(open(f, "rb").read())
stamp = os.path.join(work, "stamp")
if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
    sys.exit(0)
shutil.rmtree(work, ignore_errors=True)
# New resource ids: javac must compile everything again, as the old classes hold the old ids.
shutil.rmtree(os.path.join(target, "maven-status"), ignore_errors=True)
os.makedirs(work)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(work, "jar.tmp")
                with open(jar, "wb") as out:
                    out.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry != "META-INF/MANIFEST.MF" and not entry.endswith("/"):
                            j.extract(entry, dest)


def fix_values(text):
    # aapt 1 reads neither <id>, <macro> nor format= on android: attributes inside a styleable.
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


libs = []  # (package, R.txt text)
macro_values = {}
for n, aar in enumerate(aars):
    unpack_classes(aar, classes)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        if rtxt.strip():
            libs.append((package, rtxt))
        res = os.path.join(work, "lib%02d" % n)
        for name in names:
            if not name.startswith("res/") or name.endswith("/"):
                continue
            folder = name.split("/")[1]
            version = re.search(r"-v(\d+)", folder)
            if version and int(version.group(1)) > 29:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                text = re.sub(r'\s+app:lStar="[^"]*"|<attr name="android:lStar"\s*/>', "", text)
                if folder.startswith("values"):
                    macro_values.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                    text = fix_values(text)
                data = text.encode("utf-8")
            path = os.path.join(res, name[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(data)
for aar in test_aars:
    unpack_classes(aar, test_classes)

lib_res = sorted(glob.glob(os.path.join(work, "lib*")))
# Ids that a library names as @id/x before (or without) declaring them.
declared, used = set(), set()
for folder in lib_res + [app_res]:
    for f in glob.glob(folder + "/**/*.xml", recursive=True):
        text = open(f, encoding="utf-8").read()
        if "@macro/" in text:
            text = re.sub(r'@macro/([\w.]+)', lambda m: macro_values.get(m.group(1), m.group(0)), text)
            open(f, "w", encoding="utf-8").write(text)
        declared.update(re.findall(r'@\+id/([\w.]+)', text))
        declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([\w.]+)"', text))
        declared.update(re.findall(r'<item[^>]*name="([\w.]+)"[^>]*type="id"', text))
        used.update(re.findall(r'(?<![+:])@id/([\w.]+)', text))
missing = sorted(used)
if missing:
    os.makedirs(os.path.join(work, "ids", "values"))
    with open(os.path.join(work, "ids", "values", "ids.xml"), "w") as out:
        out.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in missing))
    lib_res.append(os.path.join(work, "ids"))

gen = os.path.join(work, "gen")
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", framework, "-S", app_res]
for folder in lib_res:
    cmd += ["-S", folder]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-J", gen, "--output-text-symbols", work, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

# The app's symbols, and R.navigation for graphs kept under xml/ (aapt 1 has no navigation type).
symbols = {}
for line in open(os.path.join(work, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(typ, name)] = value
app_r = glob.glob(gen + "/**/R.java", recursive=True)[0]
text = open(app_r).read()
graphs = [os.path.basename(f)[:-4] for f in glob.glob(app_res + "/xml/*.xml") if "<navigation" in open(f).read()]
if graphs:
    alias = "".join("        public static final int %s = xml.%s;\n" % (g, g) for g in graphs)
    text = text.rstrip().rstrip("}") + "    public static final class navigation {\n%s    }\n}\n" % alias
    open(app_r, "w").write(text)

# Each library package's R from its own R.txt, with the ids the app's table gave.
done = {"com.tv.netstream"}
for package, rtxt in libs:
    if package in done:
        continue
    done.add(package)
    types, styleables = {}, {}
    rows = [l.split(" ", 3) for l in rtxt.splitlines() if l.strip()]
    for kind, typ, name, value in rows:
        if typ == "styleable":
            continue
        types.setdefault(typ, []).append("public static int %s = %s;" % (name, symbols.get((typ, name), value)))
    for kind, typ, name, value in rows:
        if typ == "styleable" and kind == "int[]":
            styleables[name] = [v.strip() for v in value.strip("{} ").split(",") if v.strip()]
    children = {}
    for kind, typ, name, value in rows:
        if typ == "styleable" and kind == "int":
            parent = max((s for s in styleables if name.startswith(s + "_")), key=len, default=None)
            if parent:
                children.setdefault(parent, []).append((name, int(value)))
    lines = []
    for parent, values in styleables.items():
        attrs = []
        for child, index in children.get(parent, []):
            attr = child[len(parent) + 1:]
            old = int(values[index], 16)
            new = old if attr.startswith("android_") else int(symbols.get(("attr", attr), values[index]), 16)
            attrs.append((new, child))
        attrs.sort()
        lines.append("public static final int[] %s = { %s };" % (parent, ", ".join("0x%08x" % a for a, _ in attrs)))
        lines += ["public static int %s = %d;" % (c, i) for i, (_, c) in enumerate(attrs)]
    types["styleable"] = lines
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as out:
        out.write("package %s;\npublic final class R {\n" % package)
        for typ, entries in types.items():
            out.write("public static final class %s {\n%s\n}\n" % (typ, "\n".join(entries)))
        out.write("}\n")

subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes]
               + glob.glob(gen + "/**/*.java", recursive=True), check=True)
config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
              "android_custom_package=com.tv.netstream\n"
              % (os.path.join(target, "resources.ap_"), manifest, assets))
open(stamp, "w").write(digest.hexdigest())
