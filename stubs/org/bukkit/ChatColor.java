// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    // Turns each altColorChar that is followed by a colour or format code into the section sign.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0) {
                chars[i] = '\u00A7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
