/*
 * Skill data of a character template; no member is read.
 */
package app2;

public final class SkillInfo {
}
