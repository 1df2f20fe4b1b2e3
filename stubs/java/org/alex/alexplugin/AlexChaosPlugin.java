/*
 * Stand-in for the JS engine SDK's general plugin (org.alex.alexplugin, not served by a registry): the VIP page
 * registers it with the engine (JSBuilder.registerChaosPlugIn); the engine's script side is not here.
 */
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
