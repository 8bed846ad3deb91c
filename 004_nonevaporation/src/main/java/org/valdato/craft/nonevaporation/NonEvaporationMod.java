/*
 * Registers the nonevaporation mod with Forge; the class has no members.
 */
package org.valdato.craft.nonevaporation;

import net.minecraftforge.fml.common.Mod;

@Mod("nonevaporation")
public final class NonEvaporationMod {
}
