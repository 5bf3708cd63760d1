package unnamed;

/**
 * One bitsliced circuit: a call updates the words of the CipherState that the processor was
 * built with.
 */
interface BlockProcessor {
    void process(byte[] in, byte[] out);
}
