# Copies the sources that are in the build to target/src: all of src/main/java but the R$* stand-ins,
# and the files left out of the build (leftout.txt, named in the README).
import fnmatch, os, shutil, sys
src, dst, lists = sys.argv[1], sys.argv[2], sys.argv[3:]
pats = []
for name in lists:
    if os.path.isfile(name):
        pats += [l.split('#')[0].strip() for l in open(name) if l.split('#')[0].strip()]
shutil.rmtree(dst, ignore_errors=True)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if f.startswith('R$') or any(fnmatch.fnmatch(rel, p) for p in pats):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(dst, rel))
