package unnamed;

public class IntegerUtils {

    /**
     * Bytes that the value takes as an unsigned varint: seven bits a byte, one to five bytes.
     */
    public static int computeSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
