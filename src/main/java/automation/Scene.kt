/*
 * Bundles a scene id with its list of SceneAction entries so the whole scene can pass through a
 * single Parcel.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class Scene(
    var sceneId: String = "",
    var actions: ArrayList<SceneAction>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sceneId)
        // The count prefix tells createFromParcel how many actions follow; an empty list writes 0
        // and reads back as an empty list.
        out.writeInt(actions.size)
        for (action in actions) {
            // Actions are written inline without a class name, so they must be read back with
            // SceneAction.CREATOR directly and not with readParcelable.
            action.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scene> = object : Parcelable.Creator<Scene> {
            override fun createFromParcel(parcel: Parcel): Scene {
                val sceneId = parcel.readString()!!
                val actionsSize = parcel.readInt()
                val actions = ArrayList<SceneAction>(actionsSize)
                for (i in 0 until actionsSize) {
                    actions.add(SceneAction.CREATOR.createFromParcel(parcel))
                }
                return Scene(sceneId, actions)
            }

            override fun newArray(size: Int): Array<Scene?> {
                return arrayOfNulls(size)
            }
        }
    }
}
