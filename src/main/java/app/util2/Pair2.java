/*
 * Immutable holder of two values whose equality and hash depend on both, with null allowed in
 * either slot; the constructor takes a ByteBuffer and a Long and stores them as the type
 * parameters.
 */
package app.util2;

import java.nio.ByteBuffer;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(ByteBuffer first, Long second) {
        super();
        this.first = (A) first;
        this.second = (B) second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Pair2<?, ?> pair2 = (Pair2<?, ?>) o;

        if (first != null ? !first.equals(pair2.first) : pair2.first != null) return false;
        //noinspection SimplifiableIfStatement
        if (second != null ? !second.equals(pair2.second) : pair2.second != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With both values null this gives 31, then 31 * 31 = 961.
        int result = 31 + (first != null ? first.hashCode() : 0);
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
