package state

/** The AI state machine's helper, which AiService holds; the code gives it no members. */
class StateHelper
