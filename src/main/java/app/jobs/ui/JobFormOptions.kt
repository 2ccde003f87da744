package app.jobs.ui

/** Fixed choices of the job forms. */
object JobFormOptions {
    /** The pay bases a job can have, in lower case: FormValidators.frequencies. */
    @Suppress("UNCHECKED_CAST")
    val payBases: List<String>
        get() = FormValidators.frequencies as List<String>
}
