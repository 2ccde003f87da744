package auth

import app.auth2.AuthViewModel

/** The sign-in view model under the name MainActivity uses; it is the one AuthViewModel class. */
typealias LoginViewModel = AuthViewModel
