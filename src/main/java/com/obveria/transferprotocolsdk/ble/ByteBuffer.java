package com.obveria.transferprotocolsdk.ble;

/**
 * Growable byte array. The field length counts valid bytes and buffer.length is the capacity.
 * Bytes past length are spare and may hold stale data.
 */
public class ByteBuffer {
    public byte[] buffer = null;

    public int length = 0;

    /**
     * Initialise constructor.
     *
     * @param size Size of the internal buffer
     */
    public ByteBuffer(int size) {
        buffer = new byte[size];
    }

    /**
     * Initialise constructor.
     *
     * Set initial buffer
     */
    public ByteBuffer(byte[] buffer) {
        // Uses the given array itself as storage, so writes go into the caller's array until a
        // later insert grows the buffer and replaces it.
        this.buffer = buffer;
        length = buffer.length;
    }

    /**
     * Initialise constructor.
     *
     * Default to 16 byte buffer
     */
    public ByteBuffer() {
        this(16);
    }

    /**
     * Append an single byte to the buffer
     *
     * @param value The byte to append
     * @return The buffer object for call chaining
     */
    public ByteBuffer append(byte value) {
        return insert(length, value);
    }

    /**
     * Append the bytes to the buffer
     *
     * @param value The byte array to append
     * @return The buffer object for call chaining
     */
    public ByteBuffer append(byte[] value) {
        return insert(length, value);
    }

    /**
     * Append the bytes to the buffer
     *
     * @param value Append buffer
     * @return The buffer object for call chaining
     */
    public ByteBuffer append(ByteBuffer value) {
        return insert(length, value);
    }

    /**
     * Get a byte at a particular index in the buffer
     *
     * @param index The index to check
     * @return Value of the byte at the location
     */
    public byte getByteAt(int index) {
        // Bounds are checked against the valid length, not the capacity.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException();
        }

        return buffer[index];
    }

    /**
     * Copy data to the buffer
     *
     * @param offset Offset location
     * @param value Value to copy in
     * @return The buffer object for call chaining
     */
    public ByteBuffer copy(int offset, byte[] value) {
        // Overwrites in place and never grows the buffer, so the whole range must lie within the
        // current length.
        if (offset < 0 || offset + value.length > length) {
            throw new IndexOutOfBoundsException();
        }

        System.arraycopy(value, 0, buffer, offset, value.length);

        return this;
    }

    /**
     * Get Bytes from array
     *
     * @return Byte array
     */
    public byte[] getBytes() {
        byte[] out = new byte[length];
        System.arraycopy(buffer, 0, out, 0, length);
        return out;
    }

    /**
     * Get Bytes with Offset and Length
     *
     * @param offset Offset location
     * @param length Length of data required
     * @return Byte array
     */
    public byte[] getBytes(int offset, int length) {
        byte[] out = new byte[length];
        System.arraycopy(buffer, offset, out, 0, length);
        return out;
    }

    /**
     * Find the first occurrence of a byte array in data.
     *
     * @param data Data to check
     * @param length Length of data to check
     * @param find Bytes to find
     * @param offset Offset to start searching at
     * @return The index where found or -1 if not
     */
    public static int find(byte[] data, int length, byte[] find, int offset) {
        // Example: data {1,2,3,2,3} with find {2,3} and offset 2 returns 3. An empty find returns
        // offset whenever offset <= length. A negative offset makes the scan index below zero and
        // throw.
        for (int i = offset; i + find.length <= length; i++) {
            int j = 0;
            for (; j < find.length; j++) {
                if (data[i + j] != find[j]) {
                    break;
                }
            }
            if (j == find.length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Find the first occurrence of a byte array in data.
     *
     * @param data Data to check
     * @param find Bytes to find
     * @param offset Offset to start searching at
     * @return the index where found or -1 if not
     */
    public static int find(byte[] data, byte[] find, int offset) {
        return find(data, data.length, find, offset);
    }

    /**
     * Find the first occurrence of a byte array in data.
     *
     * @param find The bytes to find in the buffer
     * @param offset Offset in to search
     * @return The index where found or -1 if not
     */
    public int find(byte[] find, int offset) {
        return find(buffer, length, find, offset);
    }

    /**
     * Get the buffer as a string
     *
     * @return Converted data
     */
    @Override
    public String toString() {
        return HexString.hexifyByteArray(getBytes());
    }

    /**
     * Clear data from the buffer
     *
     * @param offset The offset to clear at
     * @param length The length to clear
     * @return The buffer object for call chaining
     */
    public ByteBuffer clear(int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > this.length) {
            throw new IndexOutOfBoundsException();
        }

        // Shifts the tail left over the removed range. Capacity is unchanged, and the old bytes
        // past the new length stay in the array.
        System.arraycopy(buffer, offset + length, buffer, offset, this.length - (offset + length));
        this.length -= length;

        return this;
    }

    /**
     * Insert an single byte to the buffer
     *
     * @param offset The offset to insert at
     * @param value The byte to insert
     * @return The buffer object for call chaining
     */
    public ByteBuffer insert(int offset, byte value) {
        return insert(offset, new byte[] { value }, 1);
    }

    /**
     * Insert a byte[] to the buffer
     *
     * @param offset The offset to insert at
     * @param value The byte[] to insert
     * @return The buffer object for call chaining
     */
    public ByteBuffer insert(int offset, byte[] value) {
        return insert(offset, value, value.length);
    }

    /**
     * Insert a ByteBuffer to the buffer
     *
     * @param offset The offset to insert at
     * @param value The ByteBuffer to insert
     * @return The buffer object for call chaining
     */
    public ByteBuffer insert(int offset, ByteBuffer value) {
        // Only the other buffer's valid bytes are inserted, not its spare capacity.
        return insert(offset, value.buffer, value.length);
    }

    /**
     * Insert a data to the buffer
     *
     * @param offset The offset to insert at
     * @param value The data to insert
     * @param length The length to insert
     * @return The buffer object for call chaining
     */
    public ByteBuffer insert(int offset, byte[] value, int length) {
        // An offset equal to length is allowed. That is how append works.
        if (offset > this.length || offset < 0) {
            throw new IndexOutOfBoundsException();
        }

        // Growth takes double the capacity plus 2, or the exact size needed if that is larger.
        // Example: capacity 16, length 10, inserting 40 bytes gives 34, which is below 50, so the
        // new capacity is 50.
        if (this.length + length > this.buffer.length) {
            int newSize = (buffer.length << 1) + 2;
            if (this.length + length > newSize) {
                newSize = this.length + length;
            }

            byte[] newBuffer = new byte[newSize];
            // Only the valid bytes are carried over to the new array.
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
            this.buffer = newBuffer;
        }

        // The tail must move right before value is written. In the reverse order the shift would
        // carry the new bytes along with the tail. arraycopy handles the overlap.
        System.arraycopy(buffer, offset, buffer, offset + length, this.length - offset);
        System.arraycopy(value, 0, buffer, offset, length);

        this.length += length;

        return this;
    }

    /**
     * Get the current length of the buffer
     *
     * @return Length of the buffer
     */
    public int length() {
        return length;
    }
}
