"""Unpacks each AAR that maven-dependency-plugin copied to target/aar-files: its whole content to
target/aar/<name>/ (res/, AndroidManifest.xml, R.txt for the app's aapt step) and its classes.jar
and libs/*.jar into target/classes, so that this module's jar carries the libraries' classes. Debian's aapt reads no <id> tag in values
(newer tools write one), so those become <item type="id">, and it knows no android:lStar (API 31;
its framework-res is API 29), so a styleable drops it; in layouts it links no reference to an id
defined further down, so each @id/ there becomes @+id/, and it drops ConstraintLayout 2's barrierMargin
(Material's time picker), which the ConstraintLayout it links (1.1.3) lacks. A library still built on the old support
library (SmartRefreshLayout) has its class references moved to AndroidX, as Android's jetifier does."""
import io, os, re, struct, sys, zipfile

SUPPORT = [("android/support/annotation/", "androidx/annotation/"),
           ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
           ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
           ("android/support/v4/content/", "androidx/core/content/"),
           ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
           ("android/support/v4/view/", "androidx/core/view/"),
           ("android/support/v4/widget/", "androidx/core/widget/"),
           ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """The class file with its support library names (in the constant pool's strings) moved."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode("latin-1")
            for old, new in SUPPORT:
                text = text.replace(old, new)
            raw = text.encode("latin-1")
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return b"".join(out) + data[pos:]


target = sys.argv[1]
src, out, classes = (os.path.join(target, d) for d in ("aar-files", "aar", "classes"))
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(out, name[:-4])
    if os.path.isdir(dest):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
        for entry in aar.namelist():
            if re.match(r"res/values[^/]*/[^/]+\.xml$", entry):
                path = os.path.join(dest, entry)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                with open(path, "w", encoding="utf-8") as f:
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                    f.write(re.sub(r"<id (name=\"[^\"]*\")", r'<item type="id" \1', text))
            if re.match(r"res/layout[^/]*/[^/]+\.xml$", entry):
                path = os.path.join(dest, entry)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                with open(path, "w", encoding="utf-8") as f:
                    f.write(re.sub(r'\s+app:barrierMargin="[^"]*"', "", text.replace('"@id/', '"@+id/')))
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith("/") or (member.startswith("META-INF/")
                                                    and not member.endswith(".kotlin_module")):
                            continue
                        data = jar.read(member)
                        if name.startswith("io.github.scwang90") and member.endswith(".class"):
                            data = jetify(data)
                        path = os.path.join(classes, member)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as f:
                            f.write(data)
