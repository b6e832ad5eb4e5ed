package service

/** The side of a bound service that runs a client's work. */
interface ServiceHost
