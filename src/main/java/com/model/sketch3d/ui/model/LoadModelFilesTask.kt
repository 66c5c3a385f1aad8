/*
 * Loads an OBJ model from the files in one folder into the activity's renderer. It scans the
 * folder for .obj and .mtl files, loads the materials, parses the geometry, merges the parts into
 * one object, and turns it around. It then adds the object to the world and fits it to the screen.
 * Afterwards it forces garbage collection and logs memory use before and after.
 */
package com.model.sketch3d.ui.model

import com.threed.jpct.Loader
import com.threed.jpct.Logger
import com.threed.jpct.Object3D
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class LoadModelFilesTask(
    private val activity: ModelExhibitionActivity,
    private val modelPath: String
) {

    fun run() {
        // With no renderer nothing is loaded and no memory is logged.
        val renderer = activity.renderer ?: return
        val objFolderPath: String = modelPath
        val name = activity.modelTitle
        try {
            val objModelFolder = File(objFolderPath)
            if (!objModelFolder.exists()) return
            val objModelFiles = objModelFolder.listFiles()
            if (objModelFiles == null || objModelFiles.isEmpty()) return
            var mtlName = ""
            var mtlFile = ""
            var objFile = ""
            for (file in objModelFiles) {
                if (file.isFile) {
                    // The extension is the text after the last dot, so "part.v2.obj" gives "obj";
                    // when several files match, the last one listed wins.
                    val formatName = file.name.split(".").last()
                    if (formatName == "obj") {
                        objFile = file.path
                    } else if (formatName == "mtl") {
                        mtlName = file.name
                        mtlFile = file.path
                        renderer.loadMaterials(FileInputStream(file), objFolderPath)
                    }
                }
            }

            val objects = if (mtlName.isNotEmpty() && File(mtlFile).exists()) {
                Loader.loadOBJ(
                    FileInputStream(File(objFile)),
                    FileInputStream(File(mtlFile)),
                    1f
                )
            } else {
                Loader.loadOBJ(FileInputStream(File(objFile)), null, 1f)
            }
            renderer.model = Object3D.mergeAll(*objects)
            if (renderer.model == null) return

            // Each turn is pi radians, which is half a revolution.
            renderer.model?.rotateZ(3.1415927f)
            renderer.model?.rotateY(3.1415927f)
            renderer.model?.name = name
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // This is also reached after an IOException; the null-safe calls skip all steps when no
        // model is set.
        renderer.model?.strip()
        renderer.model?.build()
        renderer.model?.let {
            renderer.world.addObject(it)
            renderer.fitToScreen()
        }

        Logger.log("Memory usage before compacting: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()), Logger.MESSAGE)
        System.gc()
        System.runFinalization()
        System.gc()
        try {
            Thread.sleep(150)
        } catch (e: java.lang.Exception) {
        }
        Logger.log("Memory usage after compacting: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()), Logger.MESSAGE)
    }
}
