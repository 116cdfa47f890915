/*
 * Compresses and decompresses byte arrays in a block format: a 9-byte header, then groups of up to
 * 31 tokens, each group led by a 32-bit control word whose flag bits mark which tokens are
 * back-references and which are literal bytes. compress finds earlier copies of each three-byte
 * window through a 4096-slot hash table. Level 1 names a match by its hash slot, so decompress
 * rebuilds the same table from its own output, while level 3 stores an explicit distance. Input
 * that compresses poorly is instead stored raw behind the header, marked by a clear bit 0.
 */
package unnamed;

public class LzCodec {
  private static final int BUCKET_SIZE = 16;


  private static final int CHUNK_WORD_BYTES = 4;
  public static final int FORMAT_ZERO = 0;

  private static final int SHORT_LENGTH_OFFSET = 2;
  public static final int MODE_SINGLE = 1;
  public static final int MODE_STORED = 0;
  public static final int MODE_DEFAULT = 5;

  private static final int HEADER_SIZE = 6;
  private static final int FLAG_BIT_SET = 0x00000001;
  public static final int MODE_FAST = 0x00000000;
  private static final int LONG_HEADER_SIZE = HEADER_SIZE + 3;

  /**
   * Evaluates as 1 << 12 because + binds tighter than <<, giving the 4096 slots that the 12-bit
   * hash mask 0xFFF indexes.
   */
  private static final int HASH_TABLE_SIZE = 1 << 3 + 9;
  private static final int WORD_BYTES = 4;


  /**
   * Least significant byte first; writing 0x1234 over two bytes stores 0x34 then 0x12.
   */
  public static void writeLittleEndian(byte[] buffer, int offset, long value, int byteCount) {
    for (var i = 0; i < byteCount; i++)
      buffer[(offset + i)] = (byte) (int) (value >>> 8 * i);
  }

  // Header byte: bit 0 = compressed, bit 1 = long header, bits 2-3 = level
  private static void writeHeader(
      byte[] buffer, int level, boolean compressed, int decompressedSize, int compressedSize) {
    buffer[FORMAT_ZERO] = ((byte) (compressed ? 1 : 0));
    buffer[FORMAT_ZERO] = ((byte) (buffer[FORMAT_ZERO] | 0x2));
    buffer[FORMAT_ZERO] = ((byte) (buffer[FORMAT_ZERO] | (byte) (level << 2)));
    buffer[FORMAT_ZERO] = ((byte) (buffer[FORMAT_ZERO] | 0x40));
    buffer[FORMAT_ZERO] = ((byte) (buffer[FORMAT_ZERO] | 0));
    writeLittleEndian(buffer, 1, compressedSize, 4);
    writeLittleEndian(buffer, 5, decompressedSize, 4);
  }

  /**
   * Masking with 0xFF stops negative bytes from sign-extending, so bytes 0x34, 0x12 read back as
   * 0x1234.
   */
  public static long readLittleEndian(byte[] buffer, int offset, int byteCount) {
    var value = 0L;
    for (var i = 0; i < byteCount; i++)
      value |= (buffer[(offset + i)] & 0xFFL) << 8 * i;
    return value;
  }

  public static byte[] compress(byte[] source, int level) {
    var destination = new byte[source.length + 400];

    var hashValues = new int[HASH_TABLE_SIZE];
    // A zero counter marks a slot that was never written, so its zero entries are not taken as
    // matches.
    var hashCounters = new byte[HASH_TABLE_SIZE];

    // last position from which a match may still be started
    var lastMatchStart = source.length - 6 - 4 - 1;
    if (level != 1 && level != 3) {
      throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }
    int[][] hashTable;
    if (level == 1) {
      hashTable = new int[HASH_TABLE_SIZE][1];
    } else {
      hashTable = new int[HASH_TABLE_SIZE][BUCKET_SIZE];
    }
    // Empty input yields a zero-length array with no header.
    if (source.length == 0) {
      return new byte[0];
    }
    // Skips the 9-byte header and the 4 bytes at offset 9 reserved for the first control word,
    // which is written once its flags are known.
    var dstPos = 13;
    var fetch = 0;
    // Inputs shorter than 11 bytes skip the match loop, and the trailing loop writes every byte as
    // a literal.
    if (lastMatchStart >= 0) {
      fetch = (int) readLittleEndian(source, 0, 3);
    }
    var cwordPos = 9;
    var srcPos = 0;
    var literalCount = 0;
    // Bit 31 is a sentinel: every token shifts the word right and a match sets the new bit 31, so
    // after 31 tokens the sentinel reaches bit 0. The flushed word, shifted once more with bit 31
    // set, holds the first token's flag in bit 0.
    var cwordVal = 0x80000000L;
    while (srcPos <= lastMatchStart) {
      if ((cwordVal & 1L) == 1L) {
        // store uncompressed when the data does not shrink enough
        if (srcPos > (source.length >> 2) * 3 && dstPos > srcPos - (srcPos >> 5)) {
          // For 1000 input bytes checked at srcPos 800, output already beyond 775 bytes switches
          // to this raw copy, with compressed size length + 9 and decompressed size length.
          var stored = new byte[source.length + 9];
          writeHeader(stored, level, false, source.length, source.length + 9);
          System.arraycopy(source, 0, stored, 9, source.length);
          return stored;
        }
        writeLittleEndian(destination, cwordPos, cwordVal >>> 1 | 0x80000000L, 4);
        cwordVal = 0x80000000L;
        cwordPos = dstPos;
        dstPos += 4;
      }

      if (level == 1) {
        // hashValues keeps the three bytes last stored in the slot, so cacheDiff is zero only when
        // the bytes are equal, not merely when the hashes collide.
        var hash = (fetch >>> 12 ^ fetch) & 0xFFF;
        var offset = hashTable[hash][0];
        var cacheDiff = hashValues[hash] ^ fetch;
        hashValues[hash] = fetch;
        hashTable[hash][0] = srcPos;
        // A distance above 2 means decompress has already hashed the target, since it hashes a
        // position only after that position's three bytes exist. The other case allows distance 1
        // inside a run of six equal bytes.
        if (cacheDiff == 0 && hashCounters[hash] != 0
            && (srcPos - offset > 2
            || srcPos == offset + 1 && literalCount >= 3 && srcPos > 3
            && source[srcPos] == source[srcPos - 3]
            && source[srcPos] == source[srcPos - 2]
            && source[srcPos] == source[srcPos - 1]
            && source[srcPos] == source[srcPos + 1]
            && source[srcPos] == source[srcPos + 2])) {
          cwordVal = cwordVal >>> 1 | 0x80000000L;
          // If the fourth byte differs, the match is 3 bytes long and becomes a 2-byte token of
          // slot << 4 with nibble 1.
          var nextByte = source[offset + 3];
          var matchEnd = srcPos + 3;
          if (nextByte != source[matchEnd]) {
            var token = hash << 4 | 1;
            destination[dstPos + 0] = (byte) (token >>> 0);
            destination[dstPos + 1] = (byte) (token >>> 8);
            dstPos += 2;
          } else {
            // Caps the length at 255 so it fits the single length byte of the long token, and
            // stops the match 4 bytes before the end of the input.
            var remaining = source.length - 4 - srcPos + 1 - 1 > 255
                ? 255
                : source.length - 4 - srcPos + 1 - 1;
            matchEnd = srcPos + 4;
            if (source[offset + matchEnd - srcPos] == source[matchEnd]) {
              matchEnd++;
              if (source[offset + matchEnd - srcPos] == source[matchEnd]) {
                matchEnd++;
                while (true) {
                  var length = matchEnd - srcPos;
                  if (source[offset + length] != source[matchEnd] || length >= remaining) {
                    break;
                  }
                  matchEnd++;
                }
              }
            }
            var matchLength = matchEnd - srcPos;
            var hashBits = hash << 4;
            // The nibble holds length minus 2: slot 0x123 with length 5 gives bytes 0x33 0x12. A
            // zero nibble tells decompress that the length is in a third byte.
            if (matchLength < 18) {
              matchLength -= 2;
              var token = matchLength | hashBits;
              destination[dstPos + 0] = (byte) (token >>> 0);
              destination[dstPos + 1] = (byte) (token >>> 8);
              dstPos += 2;
            } else {
              writeLittleEndian(destination, dstPos, matchLength << 16 | hashBits, 3);
              dstPos += 3;
            }
          }
          fetch = (int) readLittleEndian(source, matchEnd, 3);
          srcPos = matchEnd;
          literalCount = 0;
          continue;
        }
        literalCount++;
        hashCounters[hash] = 1;
        destination[dstPos] = source[srcPos];
        srcPos++;
        dstPos++;
        // Slides the three-byte window forward one byte, appending the byte at srcPos + 2.
        fetch = fetch >>> 8 & 0xFFFF | (source[srcPos + 2] & 0xFF) << 16;
        cwordVal >>>= 1;
        continue;
      }

      fetch = (int) readLittleEndian(source, srcPos, 3);
      var remaining = source.length - 4 - srcPos + 1 - 1 > 255
          ? 255
          : source.length - 4 - srcPos + 1 - 1;
      var hash = (fetch >>> 12 ^ fetch) & 0xFFF;
      int count = hashCounters[hash];
      var bestOffset = 0;
      var bestLength = 0;
      // a negative counter means the bucket has wrapped and is full
      for (var bucket = 0; bucket < BUCKET_SIZE && (count > bucket || count < 0); bucket++) {
        var candidate = hashTable[hash][bucket];
        // The bytes are compared because a bucket can hold positions with other contents. The
        // match may extend into the bytes being encoded, which the byte-by-byte copy in decompress
        // handles.
        if ((byte) fetch == source[candidate]
            && (byte) (fetch >>> 8) == source[candidate + 1]
            && (byte) (fetch >>> 16) == source[candidate + 2]
            && candidate < srcPos - 2) {
          var length = 3;
          while (source[candidate + length] == source[srcPos + length] && length < remaining) {
            length++;
          }
          if (length > bestLength || length == bestLength && candidate > bestOffset) {
            bestLength = length;
            bestOffset = candidate;
          }
        }
      }
      // Entries are replaced round-robin by the counter's low four bits, so each slot keeps its 16
      // latest positions.
      hashTable[hash][count & 0xF] = srcPos;
      count++;
      hashCounters[hash] = (byte) count;
      var distance = srcPos - bestOffset;
      // 17-bit distances fit the longer tokens. Unlike level 1, every position inside the match is
      // hashed.
      if (bestLength >= 3 && distance < 131071) {
        for (var k = 1; k < bestLength; k++) {
          var position = srcPos + k;
          fetch = (int) readLittleEndian(source, position, 3);
          var nextHash = (fetch >>> 12 ^ fetch) & 0xFFF;
          byte slot = hashCounters[nextHash]++;
          hashTable[nextHash][slot & 0xF] = position;
        }
        srcPos += bestLength;
        cwordVal = cwordVal >>> 1 | 0x80000000L;
        // The low two bits select the form: 00 is one byte, length 3, distance up to 63 (distance
        // 10 gives 0x28); 01 is two bytes, length 3; 10 is two bytes with length minus 3 in 4
        // bits; 11 is three bytes with length minus 2 in bits 2-6, or four bytes when those bits
        // are zero, with length minus 3 in bits 7-14.
        if (bestLength == 3 && distance <= 63) {
          writeLittleEndian(destination, dstPos, distance << 2, 1);
          dstPos++;
        } else if (bestLength == 3 && distance <= 16383) {
          writeLittleEndian(destination, dstPos, distance << 2 | 1, 2);
          dstPos += 2;
        } else if (bestLength <= 18 && distance <= 1023) {
          bestLength -= 3;
          writeLittleEndian(destination, dstPos, distance << 6 | bestLength << 2 | 2, 2);
          dstPos += 2;
        } else if (bestLength <= 33) {
          bestLength -= 2;
          writeLittleEndian(destination, dstPos, distance << 7 | bestLength << 2 | 3, 3);
          dstPos += 3;
        } else {
          bestLength -= 3;
          writeLittleEndian(destination, dstPos, distance << 15 | bestLength << 7 | 3, 4);
          dstPos += 4;
        }
      } else {
        destination[dstPos] = source[srcPos];
        srcPos++;
        dstPos++;
        cwordVal >>>= 1;
      }
    }
    while (srcPos <= source.length - 1) {
      if ((cwordVal & 1L) == 1L) {
        writeLittleEndian(destination, cwordPos, cwordVal >>> 1 | 0x80000000L, 4);
        cwordPos = dstPos;
        cwordVal = 0x80000000L;
        dstPos += 4;
      }
      destination[dstPos] = source[srcPos];
      srcPos++;
      dstPos++;
      cwordVal >>>= 1;
    }
    // Moves the sentinel to bit 0 so the partial word is flushed like a full one. Its unused zero
    // flags are never read, because decompress stops at the stored size.
    while ((cwordVal & 1L) != 1L) {
      cwordVal >>>= 1;
    }
    writeLittleEndian(destination, cwordPos, cwordVal >>> 1 | 0x80000000L, 4);
    writeHeader(destination, level, true, source.length, dstPos);

    var result = new byte[dstPos];
    System.arraycopy(destination, 0, result, 0, dstPos);
    return result;
  }

  public static byte[] decompress(byte[] source) {
    var size = (int) readTotalLength(source);
    var srcPos = getHeaderLength(source);
    var destination = new byte[size];

    var hashTable = new int[HASH_TABLE_SIZE];
    var hashCounters = new byte[HASH_TABLE_SIZE];
    // beyond this position only literals follow
    var lastMatchStart = size - 6 - 4 - 1;
    var dstPos = 0;
    // Header bits 2-3 give the level, which selects the token layout to parse.
    var level = source[FORMAT_ZERO] >>> 2 & 0x3;
    if (level != 1 && level != 3) {
      throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }
    if ((source[FORMAT_ZERO] & 0x1) != 1) {
      var stored = new byte[size];
      System.arraycopy(source, getHeaderLength(source), stored, 0, size);
      return stored;
    }
    // A value of 1 forces a control word to load now; later it means all 31 flags of the current
    // word are used up.
    var cwordVal = 1L;
    var lastHashed = -1;
    var fetch = 0;
    while (true) {
      if (cwordVal == 1L) {
        cwordVal = readLittleEndian(source, srcPos, 4);
        srcPos += 4;
        if (dstPos <= lastMatchStart) {
          if (level == 1) {
            // Preloads 3 or 4 token bytes, enough for the longest token at this level.
            fetch = (int) readLittleEndian(source, srcPos, 3);
          } else {
            fetch = (int) readLittleEndian(source, srcPos, 4);
          }
        }
      }
      if ((cwordVal & 1L) == 1L) {
        cwordVal >>>= 1;
        int offset;
        int matchLength;
        if (level == 1) {
          // Bits 4-15 are the hash slot, resolved through the table that this loop rebuilds in
          // step with compress.
          offset = hashTable[fetch >>> 4 & 0xFFF];
          matchLength = fetch & 0xF;
          if (matchLength != 0) {
            matchLength += 2;
            srcPos += 2;
          } else {
            matchLength = source[srcPos + 2] & 0xFF;
            srcPos += 3;
          }
        } else {
          int distance;
          if ((fetch & 3) == 0) {
            distance = (fetch & 0xFF) >>> 2;
            srcPos++;
            matchLength = 3;
          } else if ((fetch & 2) != 0) {
            if ((fetch & 1) == 0) {
              distance = (fetch & 0xFFFF) >>> 6;
              matchLength = (fetch >>> 2 & 0xF) + 3;
              srcPos += 2;
            } else if ((fetch & 0x7F) != 3) {
              distance = fetch >>> 7 & 0x1FFFF;
              matchLength = (fetch >>> 2 & 0x1F) + 2;
              srcPos += 3;
            } else {
              distance = fetch >>> 15;
              matchLength = (fetch >>> 7 & 0xFF) + 3;
              srcPos += 4;
            }
          } else {
            distance = (fetch & 0xFFFF) >>> 2;
            srcPos += 2;
            matchLength = 3;
          }
          offset = dstPos - distance;
        }
        // Copying byte by byte lets a match overlap its own output, so distance 1 repeats the
        // previous byte.
        destination[(dstPos + 0)] = destination[(offset + 0)];
        destination[(dstPos + 1)] = destination[(offset + 1)];
        destination[(dstPos + 2)] = destination[(offset + 2)];
        for (var k = 3; k < matchLength; k++) {
          destination[(dstPos + k)] = destination[(offset + k)];
        }
        dstPos += matchLength;

        // Hashes pending positions up to the match start; lastHashed then skips the match, as
        // compress does.
        if (level == 1) {
          var value = (int) readLittleEndian(destination, lastHashed + 1, 3);
          while (lastHashed < dstPos - matchLength) {
            lastHashed++;
            var hash = (value >>> 12 ^ value) & 0xFFF;
            hashTable[hash] = lastHashed;
            hashCounters[hash] = 1;
            value = value >>> 8 & 0xFFFF | (destination[lastHashed + 3] & 0xFF) << 16;
          }
          fetch = (int) readLittleEndian(source, srcPos, 3);
        } else {
          fetch = (int) readLittleEndian(source, srcPos, 4);
        }
        lastHashed = dstPos - 1;
      } else {
        // The tail holds only literals, so later control words are skipped and cwordVal just
        // counts 31 literals per word.
        if (dstPos > lastMatchStart) {
          while (dstPos <= size - 1) {
            if (cwordVal == 1L) {
              srcPos += 4;
              cwordVal = 0x80000000L;
            }
            destination[dstPos] = source[srcPos];
            dstPos++;
            srcPos++;
            cwordVal >>>= 1;
          }
          return destination;
        }
        destination[dstPos] = source[srcPos];
        dstPos++;
        srcPos++;
        cwordVal >>>= 1;
        int lowPart;
        int highPart;
        if (level == 1) {
          // A position is hashed only once its three bytes are decoded, so hashing runs up to
          // dstPos - 3.
          while (lastHashed < dstPos - 3) {
            lastHashed++;
            var value = (int) readLittleEndian(destination, lastHashed, 3);
            var hash = (value ^ value >>> 12) & 0xFFF;
            hashTable[hash] = lastHashed;
            hashCounters[hash] = 1;
          }
          // Keeps bytes 1-2 of the old window (>> binds tighter than &) and appends the next
          // unread byte or two.
          lowPart = 0xFFFF & fetch >> 8;
          highPart = (source[srcPos + 2] & 0xFF) << 16;
        } else {
          lowPart = 0xFFFF & fetch >> 8 | (source[srcPos + 2] & 0xFF) << 16;
          highPart = (source[srcPos + 3] & 0xFF) << 24;
        }
        fetch = lowPart | highPart;
      }
    }
  }

  public static int getHeaderLength(byte[] source) {
    return (source[FORMAT_ZERO] & 0x2) == 2 ? LONG_HEADER_SIZE : 3;
  }

  /**
   * A short header stores each size in one byte, one at offset 1 and the total at offset 2.
   * compress always writes the long form.
   */
  public static long readPayloadLength(byte[] source) {
    var i = getHeaderLength(source);
    return i == LONG_HEADER_SIZE ? readLittleEndian(source, 1, 4)
        : readLittleEndian(source, 1, MODE_SINGLE);
  }

  public static long readTotalLength(byte[] source) {
    var i = getHeaderLength(source);
    return i == LONG_HEADER_SIZE ? readLittleEndian(source, 5, 4)
        : readLittleEndian(source, SHORT_LENGTH_OFFSET, MODE_SINGLE);
  }
}
