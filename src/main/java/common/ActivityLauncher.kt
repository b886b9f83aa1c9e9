package common

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.functional.Pair
import java.io.Serializable

object ActivityLauncher {
    /** Starts cls with each pair put in as an extra: a String, Parcelable or Serializable value. */
    @JvmStatic
    fun launch(context: Context, cls: Class<*>, extras: Array<Pair<String, Any?>>) {
        val intent = Intent(context, cls)
        for (extra in extras) {
            when (val value = extra.second) {
                is String -> intent.putExtra(extra.first, value)
                is Parcelable -> intent.putExtra(extra.first, value)
                is Serializable -> intent.putExtra(extra.first, value)
            }
        }
        context.startActivity(intent)
    }
}
