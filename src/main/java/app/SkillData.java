/*
 * Skill data a ServerEventHandler receives; no member is read.
 */
package app;

public final class SkillData {
}
