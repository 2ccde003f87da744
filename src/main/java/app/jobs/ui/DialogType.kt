package app.jobs.ui

/** The name the edit-job sheet uses for ButtonStyle when it picks the sheet's style (setType). */
typealias DialogType = ButtonStyle
