/*
 * A byte grid stored row-major as bits[y][x], with accessors taking x before y and a text form
 * that prints 0 and 1 cells as digits and any other value as blank.
 */
package app.bytes;

public final class ByteMatrix {
    public final byte[][] bits;public final int width;public final int height;
    public ByteMatrix(int width, int height) {
        // Allocated as height rows of width columns, so every access indexes y first; every cell
        // starts at 0.
        bits = new byte[height][width];this.width = width;this.height = height;
    }

    public final byte get(int x, int y) {
        return bits[y][x];
    }

    public final void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 256 is stored as 0 and 255 reads back as -1.
        bits[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        bits[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Two characters per cell plus 2; the newline per row can exceed this, and the builder
        // then grows.
        final StringBuilder builder = new StringBuilder(2 * this.width * this.height + 2);int y = 0;

        for (int rows = this.height; y < rows; ++y) {byte[] row = this.bits[y];int x = 0;
            for (int columns = this.width; x < columns; ++x) {
                switch (row[x]) {
                    case 0:builder.append(" 0");break;
                    case 1:builder.append(" 1");break;
                    // Any other value, such as -1, prints as two spaces so the columns stay
                    // aligned.
                    default:builder.append("  ");
                }
            }

            builder.append('\n');
        }

        String result = builder.toString();return result;
    }
}
