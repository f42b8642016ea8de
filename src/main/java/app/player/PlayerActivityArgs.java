/*
 * Value object holding a slug and an integer format for the player, with equality, hashing and
 * text built from both fields.
 */
package app.player;

import app.internal.Checks;

public final class PlayerActivityArgs {
    public final int format;
    public final String slug;

    public PlayerActivityArgs(String slug, int format) {
      this.slug = slug;
      this.format = format;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof PlayerActivityArgs)) {
            return false;
        }

        PlayerActivityArgs pas = (PlayerActivityArgs)obj;
        return ((Checks.areEqual(this.slug, pas.slug)) && this.format == pas.format);
    }

    @Override
    public final int hashCode() {
        // A slug hash of 10 with format 2 gives 10 * 31 + 2 = 312.
        return this.slug.hashCode() * 31 + this.format;
    }

    @Override
    public final String toString() {
        return "PlayerActivityArgs(slug=" + this.slug + ", format=" + this.format + ')';
    }
}
