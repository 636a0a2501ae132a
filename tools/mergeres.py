#!/usr/bin/env python3
"""Merge feature resource APKs built by Debian's aapt into the base APK under their own package ids.

usage: mergeres.py OUT.apk BASE.apk FEATURE.apk:0x85 [FEATURE.apk:0x87 ...]

Each feature is built with `aapt package --shared-lib -I framework-res.apk -I BASE.apk` under a package
name of its own (it names base resources as @*com.solnovan:type/name) and a public.xml that pins type/entry
ids as 0x7fTTEEEE.  aapt gives such a shared library package id 0x00; this program sets it to the wanted id,
rewrites the package's own references (0x00TTEEEE, also dynamic ones) in resources.arsc and in its binary XML
files, merges the global string pools and appends the package chunks to the base table, so that one
resources.arsc holds packages 0x7f, 0x80, 0x85 ... Stdlib only.

A feature file whose path is also a file of the base (a layout that carries the feature's ids, which the base
compiled too so that its R names it) takes the base entry's place: the base entry points at the feature's
file.
"""
import struct
import sys
import zipfile

STRING, REF, ATTR, DYN_REF, DYN_ATTR = 0x03, 0x01, 0x02, 0x07, 0x08


def chunks(d, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', d, start)
        yield start, typ, hsize, size
        start += size


def read_pool(d, off):
    """-> list of (string, spans); spans are lists of [name, first, last]."""
    _, hsize, _, n, nstyles, flags, sstart, ystart = struct.unpack_from('<HHIIIIII', d, off)
    utf8 = flags & 0x100
    out = []
    for i in range(n):
        p = off + sstart + struct.unpack_from('<I', d, off + hsize + 4 * i)[0]
        if utf8:
            for _ in range(2):  # utf16 length, then utf8 length
                ln = d[p]; p += 1
                if ln & 0x80:
                    ln = ((ln & 0x7f) << 8) | d[p]; p += 1
            out.append([d[p:p + ln].decode('utf-8', 'surrogatepass'), []])
        else:
            ln = struct.unpack_from('<H', d, p)[0]; p += 2
            if ln & 0x8000:
                ln = ((ln & 0x7fff) << 16) | struct.unpack_from('<H', d, p)[0]; p += 2
            out.append([d[p:p + 2 * ln].decode('utf-16-le', 'surrogatepass'), []])
    for i in range(nstyles):
        p = off + ystart + struct.unpack_from('<I', d, off + hsize + 4 * (n + i))[0]
        while struct.unpack_from('<I', d, p)[0] != 0xFFFFFFFF:
            out[i][1].append(list(struct.unpack_from('<III', d, p))); p += 12
    return out


def write_pool(strs):
    """strs: list of (string, spans), styled ones first.  Written as UTF-16 like aapt does."""
    nstyles = max([i + 1 for i, (_, sp) in enumerate(strs) if sp] or [0])
    offs, data = [], bytearray()
    for s, _ in strs:
        offs.append(len(data))
        b = s.encode('utf-16-le', 'surrogatepass')
        ln = len(b) // 2
        data += struct.pack('<HH', 0x8000 | (ln >> 16), ln & 0xffff) if ln > 0x7fff else struct.pack('<H', ln)
        data += b + b'\0\0'
    data += b'\0' * (-len(data) % 4)
    yoffs, ydata = [], bytearray()
    for s, sp in strs[:nstyles]:
        yoffs.append(len(ydata))
        for span in sp:
            ydata += struct.pack('<III', *span)
        ydata += struct.pack('<I', 0xFFFFFFFF)
    if nstyles:
        ydata += struct.pack('<II', 0xFFFFFFFF, 0xFFFFFFFF)
    hsize = 28
    sstart = hsize + 4 * (len(strs) + nstyles)
    ystart = sstart + len(data) if nstyles else 0
    size = sstart + len(data) + len(ydata)
    head = struct.pack('<HHIIIIII', 0x0001, hsize, size, len(strs), nstyles, 0, sstart, ystart)
    return head + b''.join(struct.pack('<I', o) for o in offs + yoffs) + data + ydata


def fix_value(d, p, pkg, strmap):
    """Rewrite the Res_value at p: string index via strmap, own refs (package 0x00) to package pkg."""
    typ, data = d[p + 3], struct.unpack_from('<I', d, p + 4)[0]
    if typ == STRING and strmap is not None:
        struct.pack_into('<I', d, p + 4, strmap[data])
    elif typ in (REF, ATTR, DYN_REF, DYN_ATTR) and pkg is not None and data and data >> 24 == 0:
        d[p + 3] = {DYN_REF: REF, DYN_ATTR: ATTR}.get(typ, typ)
        struct.pack_into('<I', d, p + 4, (pkg << 24) | data)


def fix_id(d, p, pkg):
    v = struct.unpack_from('<I', d, p)[0]
    if pkg is not None and v and v >> 24 == 0:
        struct.pack_into('<I', d, p, (pkg << 24) | v)


def fix_package(d, off, pkg, strmap):
    """Rewrite one package chunk in place (bytearray d); returns the chunk bytes without library chunks."""
    _, hsize, size = struct.unpack_from('<HHI', d, off)
    if pkg is not None:
        struct.pack_into('<I', d, off + 8, pkg)
    body = bytearray()
    for c, typ, h, sz in chunks(d, off + hsize, off + size):
        if typ == 0x0203:  # RES_TABLE_LIBRARY_TYPE: not needed once every reference is absolute
            continue
        if typ == 0x0201:  # RES_TABLE_TYPE_TYPE
            flags, count, estart = d[c + 9], *struct.unpack_from('<II', d, c + 12)
            assert flags == 0, 'sparse/offset16 type chunks are not supported'
            for i in range(count):
                eo = struct.unpack_from('<I', d, c + h + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = c + estart + eo
                esize, eflags = struct.unpack_from('<HH', d, e)
                if eflags & 0x0001:  # complex entry: parent, count, then maps (name, Res_value)
                    fix_id(d, e + 8, pkg)
                    for k in range(struct.unpack_from('<I', d, e + 12)[0]):
                        # the key (an attr id) stays 0x00TTEEEE: the runtime maps 0x00 to the package's own
                        # id, while Robolectric 4.18.1 crashes on a key of package >= 0x80 (signed byte index)
                        m = e + esize + 12 * k
                        fix_value(d, m + 4, pkg, strmap)
                else:
                    fix_value(d, e + esize, pkg, strmap)
        body += d[c:c + sz]
    head = bytearray(d[off:off + hsize])
    struct.pack_into('<I', head, 4, hsize + len(body))
    return bytes(head + body)


def fix_xml(d, pkg):
    """Rewrite own references in a binary XML file (attribute values and the resource-id map)."""
    d = bytearray(d)
    if struct.unpack_from('<H', d, 0)[0] != 0x0003:
        return bytes(d)
    for c, typ, h, sz in chunks(d, struct.unpack_from('<H', d, 2)[0], len(d)):
        if typ == 0x0180:  # RES_XML_RESOURCE_MAP_TYPE
            for p in range(c + h, c + sz, 4):
                fix_id(d, p, pkg)
        elif typ == 0x0102:  # RES_XML_START_ELEMENT_TYPE
            astart, asize, acount = struct.unpack_from('<HHH', d, c + h + 8)
            for k in range(acount):
                fix_value(d, c + h + astart + asize * k + 12, pkg, None)
    return bytes(d)


def table(d):
    """-> (pool offset, [package chunk offsets])"""
    pool, pkgs = None, []
    for c, typ, h, sz in chunks(d, struct.unpack_from('<H', d, 2)[0], len(d)):
        if typ == 0x0001:
            pool = c
        elif typ == 0x0200:
            pkgs.append(c)
    return pool, pkgs


def main(out, base, *features):
    bz = zipfile.ZipFile(base)
    tables = [(bytearray(bz.read('resources.arsc')), None, bz)]
    for f in features:
        path, pid = f.rsplit(':', 1)
        tables.append((bytearray(zipfile.ZipFile(path).read('resources.arsc')), int(pid, 0), zipfile.ZipFile(path)))
    extra = {}  # zip entry name -> bytes, for the features' files
    moved = {}  # a feature file's original path -> its path in the merged APK
    pools = []
    for d, pid, z in tables:
        strs = read_pool(d, table(d)[0])
        if pid is not None:  # give the feature's files their own folder so that names cannot clash
            names = set(z.namelist())
            for s in strs:
                if s[0] in names and s[0].startswith('res/'):
                    data = fix_xml(z.read(s[0]), pid) if s[0].endswith('.xml') else z.read(s[0])
                    extra['f%02x/%s' % (pid, s[0][4:])] = (data, z.getinfo(s[0]).compress_type)
                    moved[s[0]] = 'f%02x/%s' % (pid, s[0][4:])
                    s[0] = moved[s[0]]
        pools.append(strs)
    for s in pools[0]:  # base entries of files that a feature also has point at the feature's file
        s[0] = moved.get(s[0], s[0])
    # styled strings must come first in the merged pool: all styled ones, then all the others
    order = [(t, i) for styled in (True, False) for t, strs in enumerate(pools)
             for i, s in enumerate(strs) if bool(s[1]) == styled]
    index = {ti: n for n, ti in enumerate(order)}
    strmaps = [[index[(t, i)] for i in range(len(strs))] for t, strs in enumerate(pools)]
    merged = []
    for t, i in order:
        s, spans = pools[t][i]
        merged.append((s, [[strmaps[t][nm], a, b] for nm, a, b in spans]))
    pkgs = b''
    count = 0
    for t, (d, pid, _) in enumerate(tables):
        for p in table(d)[1]:
            pkgs += fix_package(d, p, pid, strmaps[t])
            count += 1
    body = write_pool(merged) + pkgs
    arsc = struct.pack('<HHII', 0x0002, 12, 12 + len(body), count) + body
    with zipfile.ZipFile(out, 'w') as oz:
        for info in bz.infolist():
            if info.filename != 'resources.arsc' and info.filename not in moved:
                oz.writestr(info, bz.read(info.filename))
        oz.writestr(zipfile.ZipInfo('resources.arsc', (1980, 1, 1, 0, 0, 0)), arsc, zipfile.ZIP_STORED)
        for name, (data, how) in sorted(extra.items()):
            oz.writestr(zipfile.ZipInfo(name, (1980, 1, 1, 0, 0, 0)), data, how)


if __name__ == '__main__':
    main(*sys.argv[1:])
