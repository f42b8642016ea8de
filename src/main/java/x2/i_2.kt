package x2

/** A disk cache's journal state (no public API): [k] is set once writing the journal failed. */
class i_2 {
    @JvmField var k = false
}
