package subscription;

/** Told by VipService when the VIP state changes whether ads are shown. */
public interface AdSubscriber {
}
