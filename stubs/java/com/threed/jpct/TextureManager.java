// Stand-in for jPCT-AE's com.threed.jpct.TextureManager: the process-wide set of named textures.
// The app reads the public textures array directly. Members the app calls, plus getTexture.
package com.threed.jpct;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private static TextureManager instance;

    /** Textures in the order they were added. */
    public Texture[] textures = new Texture[0];
    private final Map<String, Integer> ids = new HashMap<>();

    public static synchronized TextureManager getInstance() {
        if (instance == null) {
            instance = new TextureManager();
        }
        return instance;
    }

    public synchronized boolean containsTexture(String name) {
        return ids.containsKey(name);
    }

    public synchronized void addTexture(String name, Texture texture) {
        if (ids.containsKey(name)) {
            throw new IllegalStateException("A texture named " + name + " has already been added");
        }
        ids.put(name, textures.length);
        textures = Arrays.copyOf(textures, textures.length + 1);
        textures[textures.length - 1] = texture;
    }

    public synchronized Texture getTexture(String name) {
        Integer id = ids.get(name);
        return id == null ? null : textures[id];
    }

    /** Removes every texture. */
    public synchronized void flush() {
        ids.clear();
        textures = new Texture[0];
    }
}
