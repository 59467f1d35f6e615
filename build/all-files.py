#!/usr/bin/env python3
"""The build's second way: compiles every first-commit file (none left out) and prints what still fails.

  python3 build/all-files.py count     errors of kotlinc and javac over all files, and the failing files
  python3 build/all-files.py check F..  builds with the left-out list less the named first-commit files and
                                       prints the errors of those files and of files outside the first commit
  python3 build/all-files.py fixpoint  leaves out each file that fails until the rest compiles, and writes
                                       build/excluded-files.txt (the list the build reads)
Run from the project root after `mvn generate-sources` (it needs target/src-main/R.java).
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
OUT = os.path.join(ROOT, "target/all-files")
WORK = tempfile.mkdtemp(prefix="run-", dir=os.path.join(ROOT, "target")) if os.path.isdir(os.path.join(ROOT, "target")) else OUT
JAVA_HOME = os.environ.get("JAVA_HOME", "/usr/lib/jvm/temurin-25-jdk-amd64")
KOTLIN = "2.3.0"


def mvn_classpath(pom_dir, scope="compile"):
    out = os.path.join(OUT, f"cp-{os.path.basename(pom_dir)}.txt")
    pom = os.path.join(pom_dir, "pom.xml")
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(pom):
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(pom_dir, "pom.xml"), "dependency:build-classpath",
                        f"-Dmdep.outputFile={out}", f"-Dmdep.includeScope={scope}"], check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return open(out).read().strip()


def compiler_classpath():
    d = os.path.join(OUT, "kotlinc")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies><dependency>
<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version>
</dependency></dependencies></project>""")
    return mvn_classpath(d, "runtime")


def sources(excluded):
    files = []
    for base in (SRC, STUBS):
        for dp, _, fs in os.walk(base):
            for f in fs:
                p = os.path.join(dp, f)
                rel = os.path.relpath(p, SRC if base == SRC else ROOT)
                if rel in excluded:
                    continue
                if f.endswith((".java", ".kt")):
                    files.append(p)
    for pkg in ("com/lanviren/taxi/driver", "app/driver/ui", "com/lanviren/taxi/design"):
        files.append(os.path.join(ROOT, "target/src-main", pkg, "R.java"))
    return files


def compile_all(excluded, kotlin_first=False):
    """Returns {first-commit relative path: [error lines]} and the total error count.

    With kotlin_first, Kotlin files that fail are left out until kotlinc succeeds (their errors are
    kept), so that javac sees the Kotlin classes and reports only its own errors."""
    if not kotlin_first:
        return compile_all_once(excluded)
    kt_errors, kt_out = {}, set()
    while True:
        errors, _ = compile_all_once(excluded | kt_out, java_too=False)
        failing = {p for p in errors if p.endswith(".kt")} - kt_out
        kt_errors.update(errors)
        if not failing:
            break
        kt_out |= failing
    errors, _ = compile_all_once(excluded | kt_out)
    for p, lines in kt_errors.items():
        errors.setdefault(p, lines)
    return errors, sum(len(v) for v in errors.values())


def compile_all_once(excluded, java_too=True):
    cp = mvn_classpath(ROOT)
    files = [f for f in sources(excluded) if os.path.exists(f)]
    kt = [f for f in files if f.endswith(".kt")]
    java = [f for f in files if f.endswith(".java")]
    kout, jout = os.path.join(WORK, "kotlin"), os.path.join(WORK, "java")
    subprocess.run(["rm", "-rf", kout, jout])
    errors = {}
    total = 0

    def add(path, line):
        nonlocal total
        total += 1
        path = os.path.realpath(path)
        rel = os.path.relpath(path, SRC) if path.startswith(SRC + "/") else os.path.relpath(path, ROOT)
        errors.setdefault(rel, []).append(line)
        return errors[rel]

    if kt:
        with tempfile.NamedTemporaryFile("w", suffix=".args", delete=False) as a:
            a.write("\n".join(["-d", kout, "-jvm-target", "17", "-nowarn", "-no-stdlib", "-no-reflect", "-Xnullability-annotations=@android.annotation:warn", "-classpath", cp,
                               "-Xjava-source-roots=" + ",".join(java)] + kt))
        r = subprocess.run([os.path.join(JAVA_HOME, "bin/java"), "-Xmx6g", "-cp", compiler_classpath(),
                            "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + a.name],
                           capture_output=True, text=True, cwd=ROOT)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r"(\S+\.(?:kt|java)):\d+:\d+: error: ", line)
            if m:
                add(os.path.join(ROOT, m.group(1)), line)
            elif line.startswith("error: "):
                add("(kotlinc)", line)
    if not java_too:
        return errors, total
    with tempfile.NamedTemporaryFile("w", suffix=".args", delete=False) as a:
        a.write("\n".join(java))
    r = subprocess.run([os.path.join(JAVA_HOME, "bin/javac"), "--release", "25", "-nowarn", "-Xmaxerrs", "100000",
                        "-XDshould-stop.ifError=FLOW", "-encoding", "UTF-8", "-proc:none", "-d", jout,
                        "-cp", cp + ":" + kout, "@" + a.name], capture_output=True, text=True)
    last = None
    for line in r.stderr.splitlines():
        m = re.match(r"(/\S+\.java):\d+: error: ", line)
        if m:
            last = add(m.group(1), line)
        elif last is not None and re.match(r"\s", line):
            last[-1] += "\n" + line
    return errors, total


def reasons(lines):
    """What keeps a file out, from its errors: the missing names first, else the first message."""
    names = []
    for line in lines:
        for m in re.finditer(r"symbol: +(?:class|variable|method|static) (\w+)|package ([\w.]+) does not exist|"
                             r"unresolved reference '(\w+)'", line):
            n = next(g for g in m.groups() if g)
            if n not in names:
                names.append(n)
    if names:
        return "missing " + ", ".join(names[:6]) + (f" and {len(names) - 6} more" if len(names) > 6 else "")
    first = lines[0].split(" error: ", 1)[-1].split("\n")[0]
    return first[:120]


def first_commit_files():
    out = subprocess.run(["git", "-C", ROOT, "ls-tree", "-r", "--name-only",
                          subprocess.run(["git", "-C", ROOT, "rev-list", "--max-parents=0", "HEAD"],
                                         capture_output=True, text=True).stdout.split()[-1]],
                         capture_output=True, text=True).stdout.split()
    return {os.path.relpath(p, "src/main/java") for p in out if p.startswith("src/main/java/")}


def main():
    os.makedirs(OUT, exist_ok=True)
    mode = sys.argv[1] if len(sys.argv) > 1 else "count"
    if mode == "count":
        errors, total = compile_all(set())
        for path in sorted(errors):
            print(f"{len(errors[path]):5d} {path}")
        print(f"all-files build: {total} errors in {len(errors)} files")
    elif mode == "check":
        named = {os.path.relpath(os.path.abspath(f), SRC) if os.path.exists(f) else f for f in sys.argv[2:]}
        listed = set(open(os.path.join(ROOT, "build/excluded-files.txt")).read().split())
        first = first_commit_files()
        errors, total = compile_all(listed - named, kotlin_first=True)
        shown = [p for p in sorted(errors) if p in named or p not in first]
        for p in shown:
            print("\n".join(errors[p]))
        print(f"check: {sum(len(errors[p]) for p in shown)} errors in {len(shown)} of the named or new files; "
              f"{total} errors in all")
    elif mode == "fixpoint":
        first = first_commit_files()
        excluded = set()
        why = {}
        while True:
            errors, total = compile_all(excluded, kotlin_first=True)
            bad = {p for p in errors if p in first or p.endswith((".java", ".kt"))} - excluded
            print(f"round: {total} errors, {len(bad)} more files left out", file=sys.stderr)
            if not bad:
                break
            for p in bad:
                why[p] = reasons(errors[p])
            excluded |= bad
        added = {p for p in excluded if p not in first}
        with open(os.path.join(ROOT, "build/excluded-files.txt"), "w") as f:
            f.write("".join(p + "\n" for p in sorted(excluded)))
        readme = os.path.join(ROOT, "README.md")
        text = open(readme).read()
        for name, files in (("left-out list", excluded - added), ("waiting list", added)):
            start, end = f"<!-- {name} -->\n", f"<!-- end of {name} -->"
            rows = "".join(f"- `{p}`: {why[p]}\n" for p in sorted(files))
            text = text[:text.index(start) + len(start)] + rows + text[text.index(end):]
        open(readme, "w").write(text)
        print(f"{len(added)} files written for the gaps wait on left-out files")
        print(f"{len(first) - len(excluded - added)} of {len(first)} first-commit files build; {len(excluded - added)} left out")


if __name__ == "__main__":
    try:
        main()
    finally:
        subprocess.run(["rm", "-rf", WORK])
