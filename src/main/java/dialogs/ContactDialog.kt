package dialogs

/** The applicants sheet's dialog, under the name ApplicantDecisionCoroutine uses. */
typealias ContactDialog = app.contact.ContactDialog
