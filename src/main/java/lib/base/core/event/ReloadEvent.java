package lib.base.core.event;

/** The signed-in user's stored data changed: pages showing it reload. */
public class ReloadEvent {
}
