package config

/** The photo backend's categories; UpdateDataService asks the photo count of each. */
object Categories {
    val keys = listOf("Nature", "City", "Space")
}
