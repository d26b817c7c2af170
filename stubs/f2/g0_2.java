// Stand-in for the Facebook SDK's logging behaviours (as the app names them).
package f2;

public enum g0_2 {
    APP_EVENTS
}
