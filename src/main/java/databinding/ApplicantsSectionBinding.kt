package databinding

/** The applicants sheet's binding (sheet_applicants), under the name ApplicantDecisionCoroutine uses. */
typealias ApplicantsSectionBinding = app.applicants.ApplicantsSectionBinding
