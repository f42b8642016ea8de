package app.task

/** A download's progress at one moment: bytes done, total (-1 when unknown) and speed in bytes a second. */
class UiTask(@JvmField val current: Long, @JvmField val total: Long, @JvmField val speed: Long)
