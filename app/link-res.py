"""Links the app's resources with Debian's aapt, for the build and for Robolectric.

- merges the libraries' manifests (from ../android-deps/target/aar) into the app's manifest;
- pins every name of the committed R.java that ../src/main/res defines to its id (public.xml), but
  for anim: R.java has it at type 1, where Debian's aapt must put attr;
- runs aapt over the app's res and assets (Robolectric reads them there) and the libraries' res
  into target/resources.ap_, and writes the R classes of the library packages and of
  com.utils.base in target/generated-sources/aapt (the app's own R is the committed one);
- writes com/android/tools/test_config.properties, which tells Robolectric where they are."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

APP = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(APP)
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
TARGET = os.path.join(APP, "target")
AARS = os.path.join(ROOT, "android-deps/target/aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.telretro.videos"
ANDROID = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", ANDROID[1:-1])
ET.register_namespace("tools", "http://schemas.android.com/tools")


def libraries():
    for name in sorted(os.listdir(AARS)):
        manifest = os.path.join(AARS, name, "AndroidManifest.xml")
        if os.path.exists(manifest):
            yield os.path.join(AARS, name), ET.parse(manifest).getroot()


def merge_manifest(libs):
    tree = ET.parse(os.path.join(ROOT, "src/main/AndroidManifest.xml"))
    app = tree.getroot()
    application = app.find("application")
    seen = {(e.tag, e.get(ANDROID + "name")): e for e in list(app) + list(application)}
    for _, lib in libs:
        for parent, children in ((app, lib.findall("uses-permission")),
                                 (application, list(lib.find("application") or []))):
            for child in children:
                key = (child.tag, child.get(ANDROID + "name"))
                if key not in seen and child.tag != "uses-sdk":
                    seen[key] = child
                    parent.append(child)
                elif key in seen:  # e.g. Firebase's ComponentDiscoveryService: its registrars add up
                    names = {e.get(ANDROID + "name") for e in seen[key]}
                    seen[key].extend(e for e in child if e.get(ANDROID + "name") not in names)
    text = ET.tostring(app, encoding="unicode").replace("${applicationId}", PACKAGE)
    path = os.path.join(TARGET, "AndroidManifest.xml")
    with open(path, "w") as f:
        f.write(text)
    return path


def defined_names():
    """(type, name) of every resource that ../src/main/res defines."""
    names = set()
    for folder in os.listdir(RES):
        kind = folder.split("-")[0]
        for file in os.listdir(os.path.join(RES, folder)):
            path = os.path.join(RES, folder, file)
            if kind != "values":
                names.add((kind, file.split(".")[0]))
            if file.endswith(".xml"):
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError as e:
                    sys.exit("%s: %s" % (path, e))
                for element in root.iter():
                    for value in element.attrib.values():
                        if value.startswith("@+id/"):
                            names.add(("id", value[5:]))
                if kind == "values":
                    for element in root:
                        kind_of = element.get("type") if element.tag == "item" else element.tag
                        kind_of = {"string-array": "array", "integer-array": "array",
                                   "declare-styleable": "styleable"}.get(kind_of, kind_of)
                        names.add((kind_of, element.get("name", "").replace(".", "_")))
    return names


def write_public(names):
    source = open(os.path.join(ROOT, "src/main/java/com/telretro/videos/R.java")).read()
    entries = []
    for kind, body in re.findall(r"static final class (\w+) \{(.*?)\n  \}", source, re.S):
        for name, value in re.findall(r"int (\w+) = (\d+);", body):
            if (kind, name) in names and kind != "anim":
                xml_name = name if kind != "style" else name.replace("_", ".")
                entries.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, xml_name, int(value)))
                if kind == "id":  # aapt knows a layout's @+id only after it reads public.xml
                    entries.append('  <item type="id" name="%s"/>' % name)
    folder = os.path.join(TARGET, "public-res/values")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(entries))


def write_r_classes(libs, linked, gen):
    """An R class for com.utils.base with every symbol, and one for each library's package with the
    symbols of its R.txt, all with the linked ids (aapt writes one R class, for the app's package;
    the committed one stands in its place). A styleable index of an android: attribute that the
    link dropped reads its app-namespace twin (ColorStateListItem_android_lStar: lStar)."""
    symbols = {}
    for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", open(linked).read(), re.S):
        for declaration, name in re.findall(r"(public static final int(?:\[\])? (\w+)\s*=.*?;)", body, re.S):
            symbols.setdefault(kind, {})[name] = declaration
    wanted = {"com.utils.base": None}
    for folder, lib in libs:
        path = os.path.join(folder, "R.txt")
        if os.path.exists(path):
            names = wanted.setdefault(lib.get("package"), set())
            for line in open(path):
                parts = line.split()
                if len(parts) > 2:
                    names.add((parts[1], parts[2]))
    shutil.rmtree(gen, ignore_errors=True)
    for package, names in wanted.items():
        folder = os.path.join(gen, package.replace(".", "/"))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for kind, fields in sorted(symbols.items()):
                chosen = [d for n, d in fields.items() if names is None or (kind, n) in names]
                if kind == "styleable" and names is not None:  # android:lStar, dropped by unpack.py
                    for _, name in sorted(n for n in names if n[0] == kind and n[1] not in fields):
                        twin = fields.get(name.replace("_android_", "_"))
                        if twin and not twin.startswith("public static final int[]"):
                            chosen.append(re.sub(r"int \w+", "int " + name, twin, count=1))
                if chosen:
                    f.write("  public static final class %s {\n    %s\n  }\n" % (kind, "\n    ".join(chosen)))
            f.write("}\n")


def main():
    os.makedirs(TARGET, exist_ok=True)
    libs = list(libraries())
    manifest = merge_manifest(libs)
    write_public(defined_names())
    gen = os.path.join(TARGET, "generated-sources/aapt")
    resources = [RES, os.path.join(TARGET, "public-res")] + [
        os.path.join(d, "res") for d, _ in libs if os.path.isdir(os.path.join(d, "res"))]
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
               "-I", FRAMEWORK, "-A", ASSETS, "-F", apk, "-J", TARGET]  # writes TARGET/R.java
    for folder in resources:
        command += ["-S", folder]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt failed:\n" + result.stderr)
    write_r_classes(libs, os.path.join(TARGET, "R.java"), gen)
    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (apk, manifest, ASSETS, PACKAGE))


main()
