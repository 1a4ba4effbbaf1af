package app.backup

/**
 * The job-card actions (restore, show password, remove, set password, choose the folder again,
 * run now) with the id of the job being started, as the Kotlin screens name them.
 */
typealias SourceAction = NodeHolder

/** An entry of a job's action menu (tag, label, no subtitle, click), as the Kotlin screens name it. */
typealias MenuAction = MenuItem
