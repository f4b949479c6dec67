#!/usr/bin/env python3
"""Usage: python3 build/fixpoint.py WORKTREE [--kotlin-only | --once]
--once: a single kotlinc pass over all of src/main/java; errors in WORKTREE/target/fp/errors-iter1-kotlin.log.
Finds the largest part of WORKTREE/src/main/java that compiles: kotlinc over everything, drop files with
errors, repeat; then javac over the Java files, drop those with errors, repeat. Needs the unzipped AARs in
WORKTREE/target/aars/exploded and WORKTREE/target/generated-sources/aapt (also compiles WORKTREE/stubs and every
target/generated-sources/* dir whole): run `mvn -B -q generate-sources` there first
(again whenever res/ changes). Writes WORKTREE/target/fp/{excluded.txt,errors-iter*.log}; prints counts.
At most two compiles run at once on this machine (flock slots)."""
import subprocess, os, re, shutil, sys, fcntl, time
WT=os.path.abspath(sys.argv[1]); SRC=WT+'/src/main/java'; W=WT+'/target/fp'
kotlin_only='--kotlin-only' in sys.argv; once='--once' in sys.argv
os.makedirs(W,exist_ok=True)
M2=os.path.expanduser('~/.m2/repository/')
# the Kotlin compiler that kotlin-maven-plugin downloads (run `mvn -B compile` once first)
EMB='org/jetbrains/kotlin/kotlin-compiler-embeddable/1.9.25/kotlin-compiler-embeddable-1.9.25.jar'
# kotlin-maven-plugin fetches either the embeddable compiler or the plain one
if not os.path.exists(M2+EMB): EMB='org/jetbrains/kotlin/kotlin-compiler/1.9.25/kotlin-compiler-1.9.25.jar'
KCCP=':'.join(M2+j for j in [EMB,
    'org/jetbrains/kotlin/kotlin-stdlib/1.9.25/kotlin-stdlib-1.9.25.jar','org/jetbrains/annotations/13.0/annotations-13.0.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/1.9.25/kotlin-script-runtime-1.9.25.jar','org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/kotlin/kotlin-daemon-embeddable/1.9.25/kotlin-daemon-embeddable-1.9.25.jar','org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar'])
# the compile class path of WORKTREE's pom, cached in target/cp.txt until the pom changes
CPF=WT+'/target/cp.txt'
if not os.path.exists(CPF) or os.path.getmtime(CPF)<os.path.getmtime(WT+'/pom.xml'):
    subprocess.run(['mvn','-B','-q','-o','dependency:build-classpath','-Dmdep.outputFile='+CPF,'-Dmdep.includeScope=compile'],cwd=WT,check=True)
# AAR classes from their own jars (target/classes also holds the project's classes of the last build)
import glob
CP=open(CPF).read().strip()+':'+':'.join(sorted(glob.glob(WT+'/target/aars/exploded/main/*/classes.jar')+glob.glob(WT+'/target/aars/exploded/main/*/libs/*.jar')))
GEN=WT+'/target/generated-sources/aapt'
# other source roots compiled whole: stubs/ and every generated-sources dir (aapt R, protobuf)
ROOTS=[WT+'/stubs'] if os.path.isdir(WT+'/stubs') else []
ROOTS+=[WT+'/target/generated-sources/'+d for d in sorted(os.listdir(WT+'/target/generated-sources'))]
def slot():
    while True:
        for i in range(3):
            f=open(f'/tmp/compile-slot-{i}.lock','w')
            try: fcntl.flock(f,fcntl.LOCK_EX|fcntl.LOCK_NB); return f
            except OSError: f.close()
        time.sleep(2)
def kotlinc(src,out):
    shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    s=slot()
    try:
        return subprocess.run(['java','-Xmx5g','-cp',KCCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn','-Xskip-metadata-version-check',
            '-cp',CP+':'+os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/1.9.25/kotlin-stdlib-1.9.25.jar'),'-d',out,src]+ROOTS,stdout=subprocess.PIPE,stderr=subprocess.STDOUT,text=True).stdout
    finally: s.close()
allf=[os.path.relpath(os.path.join(d,f),SRC) for d,_,fs in os.walk(SRC) for f in fs if f.endswith(('.kt','.java'))]
# never built: the framework class shadow, and the second copies under src/main/java/src/
allf=[f for f in allf if not f.startswith(('android/media/','src/'))]
excl=set(); it=0
while True:
    it+=1
    shutil.rmtree(W+'/src',ignore_errors=True)
    for f in allf:
        if f in excl: continue
        os.makedirs(os.path.dirname(W+'/src/'+f),exist_ok=True); shutil.copy(SRC+'/'+f,W+'/src/'+f)
    out=kotlinc(W+'/src',W+'/kout').replace(W+'/src/','').replace(os.path.relpath(W+'/src')+'/','')
    open(f'{W}/errors-iter{it}-kotlin.log','w').write(out)
    bad={m.group(1) for m in re.finditer(r'^(\S+?\.(?:kt|java)):\d+:\d+: error:',out,re.M)}
    if 'exception:' in out and not bad: print(out[-3000:]); sys.exit(1)
    print('iter',it,'kotlin files with errors',len(bad),flush=True)
    if once: break
    new=bad-excl
    if bad and not new: print('errors outside the dropped files:',out[-2000:]); sys.exit(1)
    if bad: excl|=bad; continue
    if kotlin_only: break
    javas=[W+'/src/'+f for f in allf if f.endswith('.java') and f not in excl]+[os.path.join(d,f) for r in ROOTS for d,_,fs in os.walk(r) for f in fs if f.endswith('.java')]
    open(W+'/javas.txt','w').write('\n'.join(javas))
    shutil.rmtree(W+'/jout',ignore_errors=True)
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','--release','17','-proc:none','-cp',CP+':'+W+'/kout','-d',W+'/jout','@'+W+'/javas.txt'],capture_output=True,text=True)
    err=r.stderr.replace(W+'/src/','').replace(os.path.relpath(W+'/src')+'/','')
    open(f'{W}/errors-iter{it}-java.log','w').write(err)
    bad={m.group(1) for m in re.finditer(r'^(\S+?\.java):\d+: error:',err,re.M)}
    print('iter',it,'java files with errors',len(bad),flush=True)
    if bad and not (bad&set(allf))-excl: print('errors outside the dropped files:',err[-2000:]); sys.exit(1)
    if not bad:
        if r.returncode: print(err[-3000:]); sys.exit(1)
        break
    excl|=bad
open(W+'/excluded.txt','w').write('\n'.join(sorted(excl))+'\n')
print('compiling:',len(allf)-len(excl),'of',len(allf),'files; excluded list in',W+'/excluded.txt')
