package app.launch

/**
 * QR Code model 2 encoder: the text goes in one byte-mode segment (UTF-8), at error correction
 * level M, in the smallest version (1 to 40) that holds it. [encode] returns the module grid,
 * true for a dark module, rows first.
 */
internal object QrMatrix {

    private const val MIN_VERSION = 1
    private const val MAX_VERSION = 40

    /** Level M's two format bits. */
    private const val ECL_M_FORMAT_BITS = 0

    // Index 0 is unused, the version number is the index.
    private val ECC_CODEWORDS_PER_BLOCK_M = intArrayOf(
        -1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26,
        26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28
    )
    private val NUM_ERROR_CORRECTION_BLOCKS_M = intArrayOf(
        -1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16,
        17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49
    )

    /**
     * The grid for [text], or null when the text is longer than a version 40 symbol holds
     * (2331 bytes at level M).
     */
    fun encode(text: String): Array<BooleanArray>? {
        val bytes = text.toByteArray(Charsets.UTF_8)
        var version = MIN_VERSION
        while (true) {
            val capacityBits = numDataCodewords(version) * 8
            val usedBits = 4 + charCountBits(version) + bytes.size * 8
            if (usedBits <= capacityBits) break
            if (version >= MAX_VERSION) return null
            version++
        }
        return Symbol(version, dataCodewords(bytes, version)).modules
    }

    private fun charCountBits(version: Int): Int = if (version <= 9) 8 else 16

    private fun numRawDataModules(version: Int): Int {
        var result = (16 * version + 128) * version + 64
        if (version >= 2) {
            val numAlign = version / 7 + 2
            result -= (25 * numAlign - 10) * numAlign - 55
            if (version >= 7) result -= 36
        }
        return result
    }

    private fun numDataCodewords(version: Int): Int =
        numRawDataModules(version) / 8 -
            ECC_CODEWORDS_PER_BLOCK_M[version] * NUM_ERROR_CORRECTION_BLOCKS_M[version]

    /** Mode, count, the bytes, terminator and pad bytes, filling the version's data capacity. */
    private fun dataCodewords(bytes: ByteArray, version: Int): ByteArray {
        val capacityBits = numDataCodewords(version) * 8
        val bits = BitBuffer()
        bits.append(0x4, 4)
        bits.append(bytes.size, charCountBits(version))
        for (b in bytes) bits.append(b.toInt() and 0xFF, 8)
        bits.append(0, minOf(4, capacityBits - bits.size))
        bits.append(0, (8 - bits.size % 8) % 8)
        var pad = 0xEC
        while (bits.size < capacityBits) {
            bits.append(pad, 8)
            pad = pad xor (0xEC xor 0x11)
        }
        return bits.toBytes()
    }

    private class BitBuffer {
        private val bits = ArrayList<Boolean>()
        val size: Int get() = bits.size

        fun append(value: Int, length: Int) {
            for (i in length - 1 downTo 0) bits.add((value ushr i) and 1 != 0)
        }

        fun toBytes(): ByteArray {
            val out = ByteArray(bits.size / 8)
            for (i in bits.indices) {
                if (bits[i]) out[i ushr 3] = (out[i ushr 3].toInt() or (0x80 ushr (i and 7))).toByte()
            }
            return out
        }
    }

    private class Symbol(private val version: Int, data: ByteArray) {
        val size = version * 4 + 17
        val modules = Array(size) { BooleanArray(size) }
        private val isFunction = Array(size) { BooleanArray(size) }

        init {
            drawFunctionPatterns()
            drawCodewords(addEccAndInterleave(data))
            var bestMask = 0
            var minPenalty = Int.MAX_VALUE
            for (mask in 0 until 8) {
                applyMask(mask)
                drawFormatBits(mask)
                val penalty = penaltyScore()
                if (penalty < minPenalty) {
                    bestMask = mask
                    minPenalty = penalty
                }
                applyMask(mask) // a second XOR undoes it
            }
            applyMask(bestMask)
            drawFormatBits(bestMask)
        }

        private fun setFunction(x: Int, y: Int, dark: Boolean) {
            modules[y][x] = dark
            isFunction[y][x] = true
        }

        private fun drawFunctionPatterns() {
            for (i in 0 until size) {
                setFunction(6, i, i % 2 == 0)
                setFunction(i, 6, i % 2 == 0)
            }
            drawFinder(3, 3)
            drawFinder(size - 4, 3)
            drawFinder(3, size - 4)
            val align = alignmentPositions()
            val last = align.size - 1
            for (i in align.indices) {
                for (j in align.indices) {
                    val onFinder = (i == 0 && j == 0) || (i == 0 && j == last) || (i == last && j == 0)
                    if (!onFinder) drawAlignment(align[i], align[j])
                }
            }
            drawFormatBits(0) // reserves the area; redrawn once the mask is chosen
            drawVersion()
        }

        private fun drawFinder(x: Int, y: Int) {
            for (dy in -4..4) {
                for (dx in -4..4) {
                    val dist = maxOf(Math.abs(dx), Math.abs(dy))
                    val xx = x + dx
                    val yy = y + dy
                    if (xx in 0 until size && yy in 0 until size) setFunction(xx, yy, dist != 2 && dist != 4)
                }
            }
        }

        private fun drawAlignment(x: Int, y: Int) {
            for (dy in -2..2) {
                for (dx in -2..2) setFunction(x + dx, y + dy, maxOf(Math.abs(dx), Math.abs(dy)) != 1)
            }
        }

        private fun alignmentPositions(): IntArray {
            if (version == 1) return IntArray(0)
            val numAlign = version / 7 + 2
            val step = (version * 8 + numAlign * 3 + 5) / (numAlign * 4 - 4) * 2
            val result = IntArray(numAlign)
            result[0] = 6
            var pos = size - 7
            for (i in numAlign - 1 downTo 1) {
                result[i] = pos
                pos -= step
            }
            return result
        }

        private fun drawFormatBits(mask: Int) {
            val data = (ECL_M_FORMAT_BITS shl 3) or mask
            var rem = data
            repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
            val bits = ((data shl 10) or rem) xor 0x5412
            for (i in 0..5) setFunction(8, i, bit(bits, i))
            setFunction(8, 7, bit(bits, 6))
            setFunction(8, 8, bit(bits, 7))
            setFunction(7, 8, bit(bits, 8))
            for (i in 9 until 15) setFunction(14 - i, 8, bit(bits, i))
            for (i in 0 until 8) setFunction(size - 1 - i, 8, bit(bits, i))
            for (i in 8 until 15) setFunction(8, size - 15 + i, bit(bits, i))
            setFunction(8, size - 8, true)
        }

        private fun drawVersion() {
            if (version < 7) return
            var rem = version
            repeat(12) { rem = (rem shl 1) xor ((rem ushr 11) * 0x1F25) }
            val bits = (version shl 12) or rem
            for (i in 0 until 18) {
                val dark = bit(bits, i)
                val a = size - 11 + i % 3
                val b = i / 3
                setFunction(a, b, dark)
                setFunction(b, a, dark)
            }
        }

        private fun addEccAndInterleave(data: ByteArray): ByteArray {
            val numBlocks = NUM_ERROR_CORRECTION_BLOCKS_M[version]
            val blockEccLen = ECC_CODEWORDS_PER_BLOCK_M[version]
            val rawCodewords = numRawDataModules(version) / 8
            val numShortBlocks = numBlocks - rawCodewords % numBlocks
            val shortBlockLen = rawCodewords / numBlocks
            val divisor = reedSolomonDivisor(blockEccLen)
            val blocks = ArrayList<ByteArray>()
            var k = 0
            for (i in 0 until numBlocks) {
                val datLen = shortBlockLen - blockEccLen + (if (i < numShortBlocks) 0 else 1)
                val dat = data.copyOfRange(k, k + datLen)
                k += datLen
                val ecc = reedSolomonRemainder(dat, divisor)
                val block = dat.copyOf(shortBlockLen + 1)
                System.arraycopy(ecc, 0, block, block.size - blockEccLen, ecc.size)
                blocks.add(block)
            }
            val result = ByteArray(rawCodewords)
            var n = 0
            for (i in 0 until blocks[0].size) {
                for (j in blocks.indices) {
                    // Short blocks have no byte at the padding position.
                    if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                        result[n++] = blocks[j][i]
                    }
                }
            }
            return result
        }

        private fun drawCodewords(data: ByteArray) {
            var i = 0
            var right = size - 1
            while (right >= 1) {
                if (right == 6) right = 5 // the vertical timing column is skipped
                for (vert in 0 until size) {
                    for (j in 0..1) {
                        val x = right - j
                        val upward = ((right + 1) and 2) == 0
                        val y = if (upward) size - 1 - vert else vert
                        if (!isFunction[y][x] && i < data.size * 8) {
                            modules[y][x] = bit(data[i ushr 3].toInt(), 7 - (i and 7))
                            i++
                        }
                    }
                }
                right -= 2
            }
        }

        private fun applyMask(mask: Int) {
            for (y in 0 until size) {
                for (x in 0 until size) {
                    val invert = when (mask) {
                        0 -> (x + y) % 2 == 0
                        1 -> y % 2 == 0
                        2 -> x % 3 == 0
                        3 -> (x + y) % 3 == 0
                        4 -> (x / 3 + y / 2) % 2 == 0
                        5 -> x * y % 2 + x * y % 3 == 0
                        6 -> (x * y % 2 + x * y % 3) % 2 == 0
                        else -> ((x + y) % 2 + x * y % 3) % 2 == 0
                    }
                    if (invert && !isFunction[y][x]) modules[y][x] = !modules[y][x]
                }
            }
        }

        /** The standard's four penalty rules; the mask with the lowest score is kept. */
        private fun penaltyScore(): Int {
            var result = 0
            // Rule 1: runs of five or more same-colour modules in a row or column.
            for (line in 0 until size) {
                var runRow = 1
                var runCol = 1
                for (i in 1 until size) {
                    if (modules[line][i] == modules[line][i - 1]) runRow++ else {
                        if (runRow >= 5) result += runRow - 2
                        runRow = 1
                    }
                    if (modules[i][line] == modules[i - 1][line]) runCol++ else {
                        if (runCol >= 5) result += runCol - 2
                        runCol = 1
                    }
                }
                if (runRow >= 5) result += runRow - 2
                if (runCol >= 5) result += runCol - 2
            }
            // Rule 2: 2x2 blocks of one colour.
            for (y in 0 until size - 1) {
                for (x in 0 until size - 1) {
                    val c = modules[y][x]
                    if (c == modules[y][x + 1] && c == modules[y + 1][x] && c == modules[y + 1][x + 1]) result += 3
                }
            }
            // Rule 3: finder-like 1:1:3:1:1 patterns with four light modules on one side.
            val pattern = booleanArrayOf(true, false, true, true, true, false, true)
            for (line in 0 until size) {
                for (start in -4 until size) {
                    if (matchesFinderLike(pattern, start) { modules[line][it] }) result += 40
                    if (matchesFinderLike(pattern, start) { modules[it][line] }) result += 40
                }
            }
            // Rule 4: balance of dark and light modules.
            var dark = 0
            for (row in modules) for (m in row) if (m) dark++
            val total = size * size
            val k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1
            result += k * 10
            return result
        }

        /**
         * Whether the 7 modules from [start] + 4 match [pattern] with 4 light modules before or
         * after them; modules outside the symbol count as light.
         */
        private fun matchesFinderLike(pattern: BooleanArray, start: Int, at: (Int) -> Boolean): Boolean {
            fun get(i: Int) = i in 0 until size && at(i)
            val core = start + 4
            if (core + 7 > size || core < 0) return false
            for (i in 0 until 7) if (get(core + i) != pattern[i]) return false
            var lightBefore = true
            var lightAfter = true
            for (i in 1..4) {
                if (get(core - i)) lightBefore = false
                if (get(core + 6 + i)) lightAfter = false
            }
            return lightBefore || lightAfter
        }

        private fun reedSolomonDivisor(degree: Int): ByteArray {
            val result = ByteArray(degree)
            result[degree - 1] = 1
            var root = 1
            for (i in 0 until degree) {
                for (j in result.indices) {
                    result[j] = gfMultiply(result[j].toInt() and 0xFF, root).toByte()
                    if (j + 1 < result.size) result[j] = (result[j].toInt() xor result[j + 1].toInt()).toByte()
                }
                root = gfMultiply(root, 0x02)
            }
            return result
        }

        private fun reedSolomonRemainder(data: ByteArray, divisor: ByteArray): ByteArray {
            val result = ByteArray(divisor.size)
            for (b in data) {
                val factor = (b.toInt() xor result[0].toInt()) and 0xFF
                System.arraycopy(result, 1, result, 0, result.size - 1)
                result[result.size - 1] = 0
                for (i in result.indices) {
                    result[i] = (result[i].toInt() xor gfMultiply(divisor[i].toInt() and 0xFF, factor)).toByte()
                }
            }
            return result
        }

        private fun gfMultiply(x: Int, y: Int): Int {
            var z = 0
            for (i in 7 downTo 0) {
                z = (z shl 1) xor ((z ushr 7) * 0x11D)
                z = z xor (((y ushr i) and 1) * x)
            }
            return z
        }

        private fun bit(x: Int, i: Int): Boolean = (x ushr i) and 1 != 0
    }
}
