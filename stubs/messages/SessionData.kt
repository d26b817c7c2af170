// Stand-in for Unity Ads' SessionData protobuf message (plain, no fields).
package messages

class SessionData
