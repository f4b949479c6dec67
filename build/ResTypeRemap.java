// ResTypeRemap: swaps two resource type ids (package 0x7f only) in aapt output.
//
// Debian's aapt1 insists that the attr type has id 0x01 ("First type is not attr!"), while our
// hand-written R class uses the aapt2 order (anim=0x7f01, attr=0x7f04). The build runs aapt on a
// copy of res/ whose public.xml has the two type ids swapped, then runs this program to swap them
// back in everything aapt produced:
//   - resources.arsc in the apk: typeSpec/type chunk ids (chunks re-sorted by id), the package's
//     type-name string pool, Res_values (reference/attribute/dynamic variants), bag parents,
//     bag keys (ResTable_map.name, bag re-sorted if a key changed) and staged aliases;
//   - every compiled XML in the apk: resource map ids and attribute/CDATA typed values;
//   - the apk is rewritten keeping entry order and per-entry compression (STORED stays STORED);
//   - hex literals 0x7fAAxxxx <-> 0x7fBBxxxx in *.java and R.txt files (given directly or found
//     under given directories).
// Running it twice restores the original. Usage:
//   java build/ResTypeRemap.java <typeIdA-hex> <typeIdB-hex> <resources.ap_> [file-or-dir...]
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class ResTypeRemap {
    static int A, B, changed;   // the two type ids; number of ids rewritten
    static ByteBuffer bb;       // little-endian view of the chunk being edited

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: ResTypeRemap <typeIdA-hex> <typeIdB-hex> <resources.ap_> [file-or-dir...]");
            System.exit(2);
        }
        A = Integer.parseInt(args[0], 16);
        B = Integer.parseInt(args[1], 16);
        if (A < 1 || A > 0xff || B < 1 || B > 0xff || A == B) throw new IllegalArgumentException("bad type ids");
        for (int i = 2; i < args.length; i++)   // check all paths before modifying anything
            if (!Files.exists(Paths.get(args[i]))) throw new FileNotFoundException(args[i]);
        zip(Paths.get(args[2]));
        int files = 0;
        for (int i = 3; i < args.length; i++) files += text(Paths.get(args[i]));
        System.out.printf("ResTypeRemap: swapped 0x7f%02x <-> 0x7f%02x: %d ids in %s, %d text files changed%n",
                A, B, changed, args[2], files);
    }

    static int type(int t) { return t == A ? B : t == B ? A : t; }

    static int u16(int off) { return bb.getShort(off) & 0xffff; }

    static void fixId(int off) {
        int v = bb.getInt(off);
        if ((v >>> 24) != 0x7f) return;
        int t = (v >>> 16) & 0xff, n = type(t);
        if (n != t) { bb.putInt(off, (v & 0xff00ffff) | (n << 16)); changed++; }
    }

    // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
    static void fixData(int dataType, int dataOff) {
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) fixId(dataOff);
    }

    static void fixValue(int off) { fixData(bb.get(off + 3) & 0xff, off + 4); } // Res_value

    // ---- resources.arsc ----
    static void arsc(byte[] d) {
        bb = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        for (int p = u16(2); p < d.length; p += bb.getInt(p + 4))
            if (u16(p) == 0x0200 && bb.getInt(p + 8) == 0x7f) pkg(d, p);
    }

    static void pkg(byte[] d, int p) {
        int hs = u16(p + 2), end = p + bb.getInt(p + 4);
        int idOffset = hs >= 288 ? bb.getInt(p + 284) : 0;
        // type strings are indexed by (type id - 1 - typeIdOffset): swap the two offset slots
        int sp = p + bb.getInt(p + 268), count = bb.getInt(sp + 8), styles = bb.getInt(sp + 12);
        int ia = A - 1 - idOffset, ib = B - 1 - idOffset, idx = sp + u16(sp + 2);
        if (ia < 0 || ib < 0 || ia >= count || ib >= count) throw new IllegalStateException("type ids not in package");
        swapInts(idx + 4 * ia, idx + 4 * ib);
        if (ia < styles && ib < styles) swapInts(idx + 4 * count + 4 * ia, idx + 4 * count + 4 * ib);
        bb.putInt(sp + 16, bb.getInt(sp + 16) & ~1);  // clear SORTED_FLAG
        List<byte[]> kids = new ArrayList<>();
        List<List<byte[]>> groups = new ArrayList<>(); // typeSpec + its types, to be re-sorted by id
        for (int c = p + hs; c < end; c += bb.getInt(c + 4)) {
            int t = u16(c);
            if (t == 0x0201 || t == 0x0202) {
                int id = type(d[c + 8] & 0xff);
                d[c + 8] = (byte) id;
                if (t == 0x0201) typeChunk(c);
                if (t == 0x0202 || groups.isEmpty() || (groups.get(groups.size() - 1).get(0)[8] & 0xff) != id)
                    groups.add(new ArrayList<>());
                groups.get(groups.size() - 1).add(Arrays.copyOfRange(d, c, c + bb.getInt(c + 4)));
                kids.add(null);
            } else {
                if (t == 0x0206) // RES_TABLE_STAGED_ALIAS: count, then {stagedResId, finalizedResId}[]
                    for (int i = 0, a = c + u16(c + 2); i < 2 * bb.getInt(c + 8); i++) fixId(a + 4 * i);
                kids.add(Arrays.copyOfRange(d, c, c + bb.getInt(c + 4)));
            }
        }
        groups.sort(Comparator.comparingInt(g -> g.get(0)[8] & 0xff)); // stable
        Iterator<byte[]> sorted = groups.stream().flatMap(List::stream).iterator();
        int w = p + hs;
        for (byte[] k : kids) {
            if (k == null) k = sorted.next();
            System.arraycopy(k, 0, d, w, k.length);
            w += k.length;
        }
    }

    static void swapInts(int a, int b) { int t = bb.getInt(a); bb.putInt(a, bb.getInt(b)); bb.putInt(b, t); }

    static void typeChunk(int c) { // ResTable_type: dense, sparse or 16-bit offset tables
        int hs = u16(c + 2), flags = bb.get(c + 9) & 0xff, n = bb.getInt(c + 12), entries = c + bb.getInt(c + 16);
        for (int i = 0; i < n; i++) {
            int o;
            if ((flags & 1) != 0) o = u16(c + hs + 4 * i + 2) * 4;      // FLAG_SPARSE {idx, offset/4}
            else if ((flags & 2) != 0) {                                   // FLAG_OFFSET16
                o = u16(c + hs + 2 * i);
                if (o == 0xffff) continue;
                o *= 4;
            } else if ((o = bb.getInt(c + hs + 4 * i)) == -1) continue;    // NO_ENTRY
            entry(entries + o);
        }
    }

    static void entry(int e) {
        int size = u16(e), flags = u16(e + 2);
        if ((flags & 8) != 0) { fixData(flags >>> 8, e + 4); return; }  // FLAG_COMPACT
        if ((flags & 1) == 0) { fixValue(e + size); return; }            // simple entry
        fixId(e + 8);                                                    // ResTable_map_entry.parent
        int n = bb.getInt(e + 12), m = e + size, before = changed;
        for (int i = 0; i < n; i++) { fixId(m + 12 * i); fixValue(m + 12 * i + 4); }
        if (changed == before) return;
        // keep bag keys sorted (the runtime merges parent/child bags assuming sorted keys)
        List<byte[]> maps = new ArrayList<>();
        for (int i = 0; i < n; i++) { byte[] r = new byte[12]; bb.get(m + 12 * i, r); maps.add(r); }
        maps.sort((x, y) -> Integer.compareUnsigned(le(x), le(y)));
        for (int i = 0; i < n; i++) bb.put(m + 12 * i, maps.get(i));
    }

    static int le(byte[] r) { return ByteBuffer.wrap(r).order(ByteOrder.LITTLE_ENDIAN).getInt(0); }

    // ---- compiled XML ----
    static void xml(byte[] d) {
        bb = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        if (d.length < 8 || u16(0) != 0x0003 || u16(2) != 8 || bb.getInt(4) != d.length) return;
        for (int c = 8, size; c < d.length; c += size) {
            int t = u16(c), x = c + u16(c + 2);
            size = bb.getInt(c + 4);
            if (t == 0x0180) for (int o = x; o < c + size; o += 4) fixId(o);   // resource map
            else if (t == 0x0102) {   // start element: attrExt {ns, name, attrStart, attrSize, attrCount, ...}
                int start = u16(x + 8), asz = u16(x + 10), n = u16(x + 12);
                for (int i = 0; i < n; i++) fixValue(x + start + i * asz + 12);
            } else if (t == 0x0104) fixValue(x + 4);                           // CDATA typedData
        }
    }

    // ---- apk ----
    static void zip(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".remap.tmp");
        try (ZipFile zf = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] d;
                try (InputStream in = zf.getInputStream(e)) { d = in.readAllBytes(); }
                if (e.getName().equals("resources.arsc")) arsc(d); else xml(d);
                ZipEntry n = new ZipEntry(e.getName());
                n.setTime(e.getTime());
                n.setMethod(e.getMethod());
                n.setComment(e.getComment());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(d);
                    n.setSize(d.length);
                    n.setCompressedSize(d.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(d);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    // ---- R.java / R.txt ----
    static int text(Path p) throws IOException {
        if (!Files.isDirectory(p)) return rewrite(p);
        List<Path> files;
        try (var s = Files.walk(p)) {
            files = s.filter(f -> Files.isRegularFile(f) && (f.toString().endsWith(".java")
                    || f.getFileName().toString().equals("R.txt"))).toList();
        }
        int n = 0;
        for (Path f : files) n += rewrite(f);
        return n;
    }

    static int rewrite(Path f) throws IOException {
        Pattern pat = Pattern.compile(String.format("(?i)\\b(0x7f)(%02x|%02x)([0-9a-f]{4})(?![0-9a-f])", A, B));
        String s = Files.readString(f, StandardCharsets.UTF_8);
        Matcher m = pat.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String old = m.group(2), nu = String.format("%02x", type(Integer.parseInt(old, 16)));
            if (!old.equals(old.toLowerCase())) nu = nu.toUpperCase();
            m.appendReplacement(sb, m.group(1) + nu + m.group(3));
        }
        m.appendTail(sb);
        if (sb.toString().equals(s)) return 0;
        Files.writeString(f, sb.toString(), StandardCharsets.UTF_8);
        return 1;
    }
}
