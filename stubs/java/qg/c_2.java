// Stand-in for Firebase Remote Config's ConfigUpdateListener (see qg.f_2), under its short name:
// b(update) on a realtime update, a(error) on its failure.
package qg;

public interface c_2 {
    void b(b_2 configUpdate);

    void a(h_2 error);
}
