package app.createpassword

/** The way back, which DownloadsEventAction's kind 1 sends; nothing in the tree creates that kind or handles it. */
object OnBackPressed
