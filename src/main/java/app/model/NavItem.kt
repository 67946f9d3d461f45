package app.model

/** One tile of the controls home: its title and icon. */
data class NavItem(val title: String, val icon: Int)
