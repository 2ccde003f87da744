package binding

/** The applicants sheet's binding (sheet_applicants), under the name LoadApplicantsCoroutine uses. */
typealias ApplicantsSectionBinding = app.applicants.ApplicantsSectionBinding
