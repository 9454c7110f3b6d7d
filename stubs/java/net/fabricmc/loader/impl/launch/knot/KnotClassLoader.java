// Stand-in for Fabric Loader's Knot: defines the project's own classes, mixins woven in.
package net.fabricmc.loader.impl.launch.knot;

import java.io.*;
import java.net.*;
import org.spongepowered.asm.mixin.transformer.*;

public class KnotClassLoader extends ClassLoader {
	static IMixinTransformer transformer;

	public KnotClassLoader(ClassLoader parent) { super(parent); }
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			URL url = getParent().getResource(name.replace('.', '/') + ".class");
			// Defines only classes stored as plain files and hands the rest to the parent; Knot
			// also defines and transforms game and mod classes from jars.
			if (loaded != null || url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName())) {
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
			try (InputStream in = url.openStream()) {
				byte[] bytes = in.readAllBytes();
				if (transformer != null) {
					bytes = transformer.transformClassBytes(name, name, bytes);
				}
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
