// Stands in for Minecraft's MutableText: literal or translatable text, resolved through the en_us language files.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.impl.Knot;

public class class_5250 implements class_2561 {
	private static Map<String, String> language;
	private final String literal;
	public final String key;
	public class_124 formatting;

	class_5250(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	@Override
	public String method_10851() {
		// Always uses en_us text, loaded once, whatever language Minecraft would have selected.
		return literal != null ? literal : language().getOrDefault(key, key);
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (String namespace : Knot.MODS) {
					for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
						try (Reader reader = new InputStreamReader(url.openStream())) {
							JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}
}
