/*
 * A single mutable flag that starts false; nothing here resets it.
 */
package app.netstream.callbacks

/** A disk cache's journal state (no public API): [hasJournalErrors] is set once writing the journal failed. */
class DiskCacheJournal {
    @JvmField var hasJournalErrors = false
}
