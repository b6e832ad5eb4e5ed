// Stand-in for Firebase Remote Config's ConfigUpdate (see qg.f_2), under its short name.
package qg;

public interface b_2 {
}
