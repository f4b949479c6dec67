#!/bin/bash
# Usage: bash build/regenerate-sources.sh [DIR]. Regenerates sources.built in DIR/pom.xml (default: this checkout) from a full fixpoint (build/fixpoint.py).
set -e
D=$(cd "${1:-$(dirname "$0")/..}" && pwd); cd $D
mvn -B -q generate-sources > /tmp/int-gen.log 2>&1 || { tail -30 /tmp/int-gen.log; exit 1; }
python3 $D/build/fixpoint.py $D | tail -3
D=$D python3 - <<'PY'
import os,re
D=os.environ['D']; SRC=D+'/src/main/java'
excl=set(open(D+'/target/fp/excluded.txt').read().split())
# never built: the framework shadow, and second copies under src/main/java/src
excl|={f for f in [os.path.relpath(os.path.join(d,x),SRC) for d,_,fs in os.walk(SRC) for x in fs] if f.startswith('android/media/') or f.startswith('src/')}
allf=[os.path.relpath(os.path.join(d,f),SRC) for d,_,fs in os.walk(SRC) for f in fs if f.endswith(('.kt','.java'))]
def collapse(sel):
    sel=set(sel); out=[]
    def walk(d):
        fs=[f for f in allf if f.startswith(d+'/') or d=='']
        if fs and all(f in sel for f in fs): out.append(d or '.'); return
        if not any(f in sel for f in fs): return
        for e in sorted(os.listdir(os.path.join(SRC,d))):
            p=os.path.join(d,e) if d else e
            if os.path.isdir(os.path.join(SRC,p)): walk(p)
            elif p in sel: out.append(p)
    walk(''); return out
inc=collapse([f for f in allf if f not in excl])
p=D+'/pom.xml'; s=open(p).read()
s=re.sub(r'(<sources.built>\n).*?(\n    </sources.built>)', lambda m: m.group(1)+'\n'.join('      '+i for i in inc)+m.group(2), s, flags=re.S)
open(p,'w').write(s)
print('built entries',len(inc),'files',len(allf)-len(excl))
PY
